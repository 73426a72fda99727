package com.garvino.engazcrm.data.store.unit

import com.garvino.engazcrm.data.repository.unit.UnitsDataStore

/**
 * Factory that provides the [UnitsDataStore] to use.
 */
class UnitsDataStoreFactory(val unitsRemoteDataStore: UnitsDataStore) {

    /**
     * Always returns the store passed in at construction, with no selection.
     */
    fun getDataStore(): UnitsDataStore {
        return unitsRemoteDataStore
    }
}
