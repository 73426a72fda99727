/*
 * Mirrors BrokersDataStore with the same getBrokers signature: skip and take counts in, an
 * Observable list of BrokerEntity out.
 */
package com.garvino.engazcrm.data.repository.brokers

import com.garvino.engazcrm.data.models.brokers.BrokerEntity

import io.reactivex.rxjava3.core.Observable

interface BrokersRemote {
    fun getBrokers(skip: Int, take: Int): Observable<List<BrokerEntity>>
}
