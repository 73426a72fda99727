/*
 * Turns one remote brand into an entity, copying its id, creation date and both titles; a null
 * model gives an entity of nulls.
 */
package com.garvino.engazcrm.remote.mappers.brand

import com.garvino.engazcrm.data.models.brand.BrandEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.brand.BrandModel

class BrandModelMapper : ModelMapper<BrandModel, BrandEntity> {

    override fun mapFromModel(model: BrandModel?): BrandEntity {
        return BrandEntity(
            brandId = model?.brandId,
            creationDate = model?.creationDate,
            titleAr = model?.titleAr,
            titleEn = model?.titleEn
        )
    }
}
