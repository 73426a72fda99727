/*
 * Loads stages from the data store, sorts the entries by their order field, then maps the result
 * to a domain StageList.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.stage.StageListEntityMapper
import com.garvino.engazcrm.data.store.stage.StageDataStoreFactory
import com.garvino.engazcrm.domain.models.stage.StageList
import com.garvino.engazcrm.domain.repository.StageRepository

import io.reactivex.rxjava3.core.Observable

class StageDataRepoImpl(val stageDataStoreFactory: StageDataStoreFactory, val stageListEntityMapper: StageListEntityMapper) : StageRepository {

    /**
     * Sorting happens on the entity through copy, before mapping. A null list stays null. For
     * example, orders 3, 1, 2 become 1, 2, 3, and entries with equal order keep their fetched
     * order.
     */
    override fun getStages(): Observable<StageList> =
        stageDataStoreFactory.getDataStore().getStages()
            .map { it.copy(list = it.list?.sortedBy { list -> list.order }) }
            .map { stageListEntityMapper.mapToDomain(it) }
}
