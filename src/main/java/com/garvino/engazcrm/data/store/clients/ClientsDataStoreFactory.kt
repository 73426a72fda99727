/*
 * Returns the clients data store supplied at construction, the same instance each time.
 */
package com.garvino.engazcrm.data.store.clients

import com.garvino.engazcrm.data.repository.clients.ClientsDataStore

class ClientsDataStoreFactory(private val clientsRemoteDataStore: ClientsDataStore) {
    fun getDataStore(): ClientsDataStore {
        return clientsRemoteDataStore
    }
}
