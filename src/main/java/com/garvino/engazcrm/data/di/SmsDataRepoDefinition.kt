/*
 * Koin definition building SmsDataRepoImpl from the SmsDataStoreFactory resolved out of the
 * container.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.SmsDataRepoImpl
import com.garvino.engazcrm.data.store.sms.SmsDataStoreFactory

import org.koin.core.definition.Definition

val SmsDataRepoDefinition: Definition<SmsDataRepoImpl> = {
    SmsDataRepoImpl(get<SmsDataStoreFactory>())
}
