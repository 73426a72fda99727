/*
 * Returns the injected SmsDataStore; every getDataStore call yields that same instance.
 */
package com.garvino.engazcrm.data.store.sms

import com.garvino.engazcrm.data.repository.sms.SmsDataStore

class SmsDataStoreFactory(private val smsRemoteDataStore: SmsDataStore) {

    fun getDataStore(): SmsDataStore {
        return smsRemoteDataStore
    }
}
