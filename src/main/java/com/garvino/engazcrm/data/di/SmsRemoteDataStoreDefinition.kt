/*
 * Koin definition that wraps the resolved SmsRemote binding in an SmsRemoteDataStore.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.sms.SmsRemote
import com.garvino.engazcrm.data.store.sms.SmsRemoteDataStore

import org.koin.core.definition.Definition

val SmsRemoteDataStoreDefinition: Definition<SmsRemoteDataStore> = {
    SmsRemoteDataStore(get<SmsRemote>())
}
