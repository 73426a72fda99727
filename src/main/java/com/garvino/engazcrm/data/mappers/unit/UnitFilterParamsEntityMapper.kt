/*
 * Translates unit filter parameters in both directions between the data-layer
 * UnitFilterParamsEntity and the domain UnitFilterParams. Paging values skip and take are
 * required, and the remaining filter fields are copied unchanged.
 */
package com.garvino.engazcrm.data.mappers.unit

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity
import com.garvino.engazcrm.domain.models.unit.UnitFilterParams

class UnitFilterParamsEntityMapper :EntityMapper<UnitFilterParamsEntity,UnitFilterParams>{
    /**
     * Unlike the other mappers, this one does not accept null input: a null entity, or a null skip
     * or take, throws NullPointerException at the !!. After the first !!, the entity is smart-cast
     * to non-null, so later fields use plain access.
     */
    override fun mapToDomain(entity: UnitFilterParamsEntity?): UnitFilterParams {
        return UnitFilterParams(
            skip = entity?.skip!!,
            take = entity.take!!,
            minPrice = entity.minPrice,
            projectId = entity.projectId,
            maxPrice = entity.maxPrice,
            minSpace = entity.minSpace,
            maxSpace = entity.maxSpace,
            bedrooms = entity.bedrooms,
            bathrooms = entity.bathrooms,
            floor = entity.floor,
            sellRent = entity.sellRent,
            furnished = entity.furnished
        )
    }
    /**
     * Reverse of mapToDomain and not an override, with the same requirement that domain, skip and
     * take are all non-null.
     */
    fun  mapFromDomain(domain : UnitFilterParams?) : UnitFilterParamsEntity{
        return UnitFilterParamsEntity(
            skip = domain?.skip!!,
            take = domain.take!!,
            minPrice = domain.minPrice,
            projectId = domain.projectId,
            maxPrice = domain.maxPrice,
            minSpace = domain.minSpace,
            maxSpace = domain.maxSpace,
            bedrooms = domain.bedrooms,
            bathrooms = domain.bathrooms,
            floor = domain.floor,
            sellRent = domain.sellRent,
            furnished = domain.furnished
        )
    }
}
