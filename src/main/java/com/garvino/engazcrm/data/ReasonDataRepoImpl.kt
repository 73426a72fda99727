/*
 * Loads reason entities from the factory's data store and maps each one to a domain Reason.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.reason.ReasonEntityMapper
import com.garvino.engazcrm.data.store.reason.ReasonDataStoreFactory
import com.garvino.engazcrm.domain.models.reason.Reason
import com.garvino.engazcrm.domain.repository.ReasonRepository

import io.reactivex.rxjava3.core.Observable

class ReasonDataRepoImpl(
    private val reasonDataStoreFactory: ReasonDataStoreFactory,
    private val reasonMapper: ReasonEntityMapper
) : ReasonRepository {

    override fun getReasons(): Observable<List<Reason>> {
        // Each emitted list is mapped element by element in its original order. An empty list
        // yields an empty list, and data store errors pass through unchanged.
        return reasonDataStoreFactory.getDataStore().getReasons()
            .map { reasonEntities -> reasonEntities.map { reasonMapper.mapToDomain(it) } }
    }
}
