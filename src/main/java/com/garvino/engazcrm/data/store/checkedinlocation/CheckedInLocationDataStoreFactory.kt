/*
 * Returns the check-in data store given at construction. No choice is made, so every caller gets
 * that same instance.
 */
package com.garvino.engazcrm.data.store.checkedinlocation

import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedInLocationDataStore

class CheckedInLocationDataStoreFactory(private val checkedInRemoteDataStore: CheckedInLocationDataStore) {
    fun getDataStore(): CheckedInLocationDataStore {
        return checkedInRemoteDataStore
    }
}
