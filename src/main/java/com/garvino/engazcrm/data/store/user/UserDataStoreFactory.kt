package com.garvino.engazcrm.data.store.user

import com.garvino.engazcrm.data.repository.user.UserDataStore

/**
 * Factory that provides the [UserDataStore] to use.
 */
class UserDataStoreFactory(private val userRemoteDataStore: UserDataStore) {

    /**
     * Returns the injected store on every call; nothing else is ever chosen.
     */
    fun getDataStore(): UserDataStore {
        return userRemoteDataStore
    }
}
