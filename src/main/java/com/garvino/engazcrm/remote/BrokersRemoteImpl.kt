/*
 * Loads one page of brokers from BrokersService and maps each item in the response to a
 * BrokerEntity with BrokerModelMapper.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.brokers.BrokerEntity
import com.garvino.engazcrm.data.repository.brokers.BrokersRemote
import com.garvino.engazcrm.remote.mappers.brokers.BrokerModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.BrokersService

import io.reactivex.rxjava3.core.Observable

class BrokersRemoteImpl(
    private val service: BrokersService,
    private val mapper: BrokerModelMapper,
) :
    BrokersRemote {

    /**
     * Errors are adapted before the mapping, so only request errors go through
     * adaptExceptionError. A null list yields an empty list rather than an error.
     */
    override fun getBrokers(skip: Int, take: Int): Observable<List<BrokerEntity>> =
        service.getBrokers(skip, take).adaptExceptionError()
            .map {
                (it.list ?: listOf()).map { dto ->
                    mapper.mapFromModel(dto)
                }
            }
}
