/*
 * Returns the injected RegionsDataStore; each getDataStore call yields that same instance, with no
 * selection.
 */
package com.garvino.engazcrm.data.store.regions

import com.garvino.engazcrm.data.repository.regions.RegionsDataStore

class RegionsDataStoreFactory(private val regionsRemoteDataStore: RegionsDataStore) {

    fun getDataStore(): RegionsDataStore{
        return regionsRemoteDataStore
    }
}
