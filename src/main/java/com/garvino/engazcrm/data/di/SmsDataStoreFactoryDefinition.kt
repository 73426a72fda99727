/*
 * Koin definition constructing SmsDataStoreFactory around the SmsDataStore binding the container
 * resolves by type.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.sms.SmsDataStore
import com.garvino.engazcrm.data.store.sms.SmsDataStoreFactory

import org.koin.core.definition.Definition

val SmsDataStoreFactoryDefinition: Definition<SmsDataStoreFactory> = {
    SmsDataStoreFactory(get<SmsDataStore>())
}
