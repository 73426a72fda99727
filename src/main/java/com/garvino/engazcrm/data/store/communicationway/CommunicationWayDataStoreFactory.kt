/*
 * Hands out the one CommunicationWayDataStore given at construction; every call to getDataStore
 * returns that same instance, with no choice between sources.
 */
package com.garvino.engazcrm.data.store.communicationway

import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayDataStore

class CommunicationWayDataStoreFactory constructor(private val communicationWayDataStore: CommunicationWayDataStore) {
    open fun getDataStore(): CommunicationWayDataStore {
        return communicationWayDataStore
    }
}
