/*
 * Loads every broker from the factory's data store and converts each entity into a domain Broker,
 * emitting them as one list.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.brokers.BrokerEntityMapper
import com.garvino.engazcrm.data.store.brokers.BrokersDataStoreFactory
import com.garvino.engazcrm.domain.models.brokers.Broker
import com.garvino.engazcrm.domain.repository.BrokersRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.flatMapIterable

class BrokersDataRepoImpl(
  private val brokersDataStoreFactory: BrokersDataStoreFactory,
  private val brokerEntityMapper: BrokerEntityMapper
) : BrokersRepository {

  override fun getAllBrokers(): Observable<List<Broker>> {
    // Passes skip 0 and take -1, flattens each emitted list, maps item by item, then gathers the
    // results, so a single list is emitted only after the source completes.
    return brokersDataStoreFactory.dataStore.getBrokers(0, -1).flatMapIterable().map {
      brokerEntityMapper.mapToDomain(it)
    }.toList().toObservable()
  }
}
