/*
 * Loads one page of communication ways from CommunicationWayService and maps each item to a
 * CommunicationWayEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity
import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayRemote
import com.garvino.engazcrm.remote.mappers.communicationway.CommunicationWayModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.CommunicationWayService

import io.reactivex.rxjava3.core.Observable

class CommunicationWayRemoteImpl(
    private val service: CommunicationWayService,
    private val mapper: CommunicationWayModelMapper,
) : CommunicationWayRemote {

    /**
     * skip and take pass straight to the service. Request errors are adapted before the mapping,
     * and a null list in the response maps to an empty list instead of failing.
     */
    override fun getCommunicationWay(skip: Int, take: Int): Observable<List<CommunicationWayEntity>> =
        service.getCommunicationWays(skip, take).adaptExceptionError()
            .map {
                (it.list ?: listOf()).map { dto ->
                    mapper.mapFromModel(dto)
                }
            }
}
