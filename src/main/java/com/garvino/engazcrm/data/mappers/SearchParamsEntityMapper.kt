/*
 * Converts search filters both ways between SearchParamsEntity and SearchParams by copying the
 * same nineteen fields in constructor order.
 */
package com.garvino.engazcrm.data.mappers

import com.garvino.engazcrm.data.models.SearchParamsEntity
import com.garvino.engazcrm.domain.models.SearchParams

class SearchParamsEntityMapper : EntityMapper<SearchParamsEntity, SearchParams> {

    /**
     * A null entity does not fail: every safe call yields null, so the SearchParams is built from
     * nineteen null arguments. The fields are passed by position, so their order must match the
     * constructor.
     */
    override fun mapToDomain(entity: SearchParamsEntity?): SearchParams =
        SearchParams(
            entity?.stageId,
            entity?.skip,
            entity?.take,
            entity?.search,
            entity?.projectId,
            entity?.channelId,
            entity?.creatorId,
            entity?.salesmanId,
            entity?.lastAction,
            entity?.creationFrom,
            entity?.creationTo,
            entity?.actionFrom,
            entity?.actionTo,
            entity?.stageFrom,
            entity?.stageTo,
            entity?.brandId,
            entity?.vehicleModelId,
            entity?.vehicleTypeId,
            entity?.dynamicSearchInputs
        )

    /**
     * Mirror of mapToDomain with the same field order, and a null domain gives an entity built
     * from all-null arguments. EntityMapper does not declare this method, so callers need the
     * concrete class.
     */
    fun mapToEntity(domain: SearchParams?): SearchParamsEntity =
        SearchParamsEntity(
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
