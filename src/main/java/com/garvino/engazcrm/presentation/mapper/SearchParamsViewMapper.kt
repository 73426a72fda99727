/*
 * Converts search parameters in both directions between the domain SearchParams and the view
 * SearchParamsView, copying all nineteen fields by position. Both directions accept a null input
 * and then build an object whose every field is null, so callers always get a value back.
 */
package com.garvino.engazcrm.presentation.mapper

import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.presentation.models.SearchParamsView

class SearchParamsViewMapper : PresentationMapper<SearchParams, SearchParamsView> {

    override fun mapToPresentation(domain: SearchParams?): SearchParamsView {
        // The arguments are positional, so their order must match the SearchParamsView
        // constructor; adding or reordering a field on either side needs a matching change here.
        return SearchParamsView(
            domain?.stageId,
            domain?.skip,
            domain?.take,
            domain?.search,
            domain?.projectId,
            domain?.channelId,
            domain?.creatorId,
            domain?.salesmanId,
            domain?.lastAction,
            domain?.creationFrom,
            domain?.creationTo,
            domain?.actionFrom,
            domain?.actionTo,
            domain?.stageFrom,
            domain?.stageTo,
            domain?.brandId,
            domain?.vehicleModelId,
            domain?.vehicleTypeId,
            domain?.dynamicSearchInputs
        )
    }

    fun mapToDomain(modelView: SearchParamsView?): SearchParams {
        // Mirrors mapToPresentation; keep the argument order aligned with the SearchParams
        // constructor so that a round trip keeps each value in its field.
        return SearchParams(
            modelView?.stageId,
            modelView?.skip,
            modelView?.take,
            modelView?.search,
            modelView?.projectId,
            modelView?.channelId,
            modelView?.creatorId,
            modelView?.salesmanId,
            modelView?.lastAction,
            modelView?.creationFrom,
            modelView?.creationTo,
            modelView?.actionFrom,
            modelView?.actionTo,
            modelView?.stageFrom,
            modelView?.stageTo,
            modelView?.brandId,
            modelView?.vehicleModelId,
            modelView?.vehicleTypeId,
            modelView?.dynamicSearchInputs
        )
    }


}
