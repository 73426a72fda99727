/*
 * The dataStore getter returns the LoginDataStore given at construction, the same instance on each
 * read.
 */
package com.garvino.engazcrm.data.store.login

import com.garvino.engazcrm.data.repository.login.LoginDataStore

class LoginDataStoreFactory constructor(private val loginRemoteDataStore: LoginDataStore) {
    open val dataStore: LoginDataStore get() {
        return loginRemoteDataStore
    }
}
