/*
 * Loads all communication ways from the data store, converts each entity to a domain
 * CommunicationWay, and gathers them into one list per subscription.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.communicationway.CommunicationWayEntityMapper
import com.garvino.engazcrm.data.store.communicationway.CommunicationWayDataStoreFactory
import com.garvino.engazcrm.domain.models.communicationway.CommunicationWay
import com.garvino.engazcrm.domain.repository.CommunicationWayRepository

import io.reactivex.rxjava3.core.Observable

class CommunicationWayDataRepoImpl(
    private val communicationWayDataStoreFactory: CommunicationWayDataStoreFactory,
    private val communicationWayEntityMapper: CommunicationWayEntityMapper
) : CommunicationWayRepository {
    override fun getAllCommunicationWay(): Observable<List<CommunicationWay>> {
        return communicationWayDataStoreFactory.getDataStore()
            .getCommunicationWay(0, -1)
            .flatMapIterable { it }
            .map{
                communicationWayEntityMapper.mapToDomain(it)
            }
            .toList()
            .toObservable()
    }
}
