package com.garvino.engazcrm.remote.mappers.brand

import com.garvino.engazcrm.data.models.brand.BrandListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.brand.BrandListModelResponse

class BrandListModelMapper(
    private val brandModelMapper: BrandModelMapper
) : ModelMapper<BrandListModelResponse, BrandListEntity> {

    override fun mapFromModel(model: BrandListModelResponse?): BrandListEntity {
        // Never returns null. A missing list stays null rather than
        // empty, and each item goes through the brand mapper.
        return BrandListEntity(
            count = model?.count,
            list = model?.list?.map { brandModelMapper.mapFromModel(it) },
            status = model?.status,
            total = model?.total,
            message = model?.message
        )
    }
}
