/*
 * Remote-backed BrokersDataStore that forwards paged broker requests directly to the injected
 * BrokersRemote without caching or transformation.
 */
package com.garvino.engazcrm.data.store.brokers

import com.garvino.engazcrm.data.models.brokers.BrokerEntity
import com.garvino.engazcrm.data.repository.brokers.BrokersDataStore
import com.garvino.engazcrm.data.repository.brokers.BrokersRemote

import io.reactivex.rxjava3.core.Observable

class BrokersRemoteDataStore(private val brokersRemote: BrokersRemote) : BrokersDataStore {
    /**
     * skip and take pass through unchanged, so paging bounds are checked only by the remote layer,
     * if at all.
     */
    override fun getBrokers(skip: Int, take: Int): Observable<List<BrokerEntity>> {
        return brokersRemote.getBrokers(skip, take)
    }

}
