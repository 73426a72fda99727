/*
 * Converts unit filter parameters in both directions between the domain UnitFilterParams and the
 * presentation UnitFilterViewParams. Both methods copy the same twelve fields by name: paging
 * (skip, take), price and space ranges, bedrooms, bathrooms, floor, furnished, sellRent and
 * projectId.
 */
package com.garvino.engazcrm.presentation.mapper.unit

import com.garvino.engazcrm.domain.models.unit.UnitFilterParams
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.unit.UnitFilterViewParams

class UnitFilterParamsViewMapper :
    PresentationMapper<UnitFilterParams, UnitFilterViewParams> {
    /**
     * Unlike the other mappers here, this one does not accept null: the !! throws
     * NullPointerException before any field is read, so callers must pass a non-null
     * UnitFilterParams.
     */
    override fun mapToPresentation(domain: UnitFilterParams?): UnitFilterViewParams {
        return UnitFilterViewParams(
            skip = domain!!.skip,
            take = domain.take,
            minPrice = domain.minPrice,
            projectId = domain.projectId,
            maxPrice = domain.maxPrice,
            minSpace = domain.minSpace,
            maxSpace = domain.maxSpace,
            bedrooms = domain.bedrooms,
            bathrooms = domain.bathrooms,
            floor = domain.floor,
            furnished = domain.furnished,
            sellRent = domain.sellRent
        )
    }

    /**
     * This is the reverse of mapToPresentation and has no override, so it is not part of
     * PresentationMapper. It also throws NullPointerException on a null argument, so a nullable
     * view value needs a check before the call.
     */
    fun mapToDomain(presentationModel: UnitFilterViewParams?): UnitFilterParams {
        return UnitFilterParams(
            skip = presentationModel!!.skip,
            take = presentationModel.take,
            minPrice = presentationModel.minPrice,
            projectId = presentationModel.projectId,
            maxPrice = presentationModel.maxPrice,
            minSpace = presentationModel.minSpace,
            maxSpace = presentationModel.maxSpace,
            bedrooms = presentationModel.bedrooms,
            bathrooms = presentationModel.bathrooms,
            floor = presentationModel.floor,
            furnished = presentationModel.furnished,
            sellRent = presentationModel.sellRent
        )
    }
}
