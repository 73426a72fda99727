/*
 * Declares fetching brokers as a plain list emitted through an RxJava Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.brokers.Broker
import io.reactivex.rxjava3.core.Observable

interface BrokersRepository {

    fun getAllBrokers(): Observable<List<Broker>>
}
