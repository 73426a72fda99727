/*
 * Converts a nullable BrandEntity into a Brand by copying its id, creation date and both titles; a
 * null entity yields a Brand with every field null.
 */
package com.garvino.engazcrm.data.mappers.brand

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.brand.BrandEntity
import com.garvino.engazcrm.domain.models.brand.Brand

class BrandEntityMapper: EntityMapper<BrandEntity, Brand> {
    override fun mapToDomain(entity: BrandEntity?): Brand {
        return Brand(
            brandId = entity?.brandId,
            creationDate = entity?.creationDate,
            titleEn = entity?.titleEn,
            titleAr = entity?.titleAr
        )
    }
}
