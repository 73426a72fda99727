/*
 * Returns the injected ReasonDataStore; each getDataStore call yields that same instance, with no
 * selection.
 */
package com.garvino.engazcrm.data.store.reason

import com.garvino.engazcrm.data.repository.reason.ReasonDataStore

class ReasonDataStoreFactory(
        private val reasonRemoteDataStore: ReasonDataStore) {

    fun getDataStore(): ReasonDataStore {
        return reasonRemoteDataStore
    }

}
