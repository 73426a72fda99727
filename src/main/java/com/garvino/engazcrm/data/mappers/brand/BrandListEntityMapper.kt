/*
 * Converts a BrandListEntity into a BrandList, copying the paging and status fields and mapping
 * each list item through the injected BrandEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.brand

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.brand.BrandListEntity
import com.garvino.engazcrm.domain.models.brand.BrandList

class BrandListEntityMapper(
    private val brandEntityMapper: BrandEntityMapper
) : EntityMapper<BrandListEntity, BrandList> {
    override fun mapToDomain(entity: BrandListEntity?): BrandList {
        // A null entity or a null list leaves list null, while an empty list maps to an empty
        // list.
        return BrandList(
            count = entity?.count,
            list = entity?.list?.map { brandEntityMapper.mapToDomain(it) },
            status = entity?.status,
            total = entity?.total,
            message = entity?.message
        )
    }
}
