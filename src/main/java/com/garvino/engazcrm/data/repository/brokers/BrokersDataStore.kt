/*
 * Declares one contract that supplies brokers as an Observable list of BrokerEntity, given skip
 * and take counts.
 */
package com.garvino.engazcrm.data.repository.brokers

import com.garvino.engazcrm.data.models.brokers.BrokerEntity

import io.reactivex.rxjava3.core.Observable

interface BrokersDataStore {
    fun getBrokers(skip: Int, take: Int): Observable<List<BrokerEntity>>
}
