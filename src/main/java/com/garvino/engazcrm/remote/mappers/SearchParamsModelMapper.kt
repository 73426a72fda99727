/*
 * Copies every search filter field, one to one and under the same name, from a remote search
 * request into a search parameters entity.
 */
package com.garvino.engazcrm.remote.mappers

import com.garvino.engazcrm.data.models.SearchParamsEntity
import com.garvino.engazcrm.remote.models.SearchParamsModelRequest

class SearchParamsModelMapper : ModelMapper<SearchParamsModelRequest,
        SearchParamsEntity> {
    override fun mapFromModel(model: SearchParamsModelRequest?):
            SearchParamsEntity {
        // A null model still yields an entity with every field null; nothing is converted or
        // defaulted, so a missing skip or take stays null.
        return SearchParamsEntity(
            stageId = model?.stageId,
            skip = model?.skip,
            take = model?.take,
            search = model?.search,
            projectId = model?.projectId,
            channelId = model?.channelId,
            creatorId = model?.creatorId,
            salesmanId = model?.salesmanId,
            lastAction = model?.lastAction,
            creationFrom = model?.creationFrom,
            creationTo = model?.creationTo,
            actionFrom = model?.actionFrom,
            actionTo = model?.actionTo,
            stageFrom = model?.stageFrom,
            stageTo = model?.stageTo
        )
    }
}
