/*
 * Holds one injected BrokersDataStore and hands it out through dataStore, with no selection logic.
 */
package com.garvino.engazcrm.data.store.brokers

import com.garvino.engazcrm.data.repository.brokers.BrokersDataStore

class BrokersDataStoreFactory(private val brokersDataStore: BrokersDataStore) {
    val dataStore: BrokersDataStore
        get() = brokersDataStore
}
