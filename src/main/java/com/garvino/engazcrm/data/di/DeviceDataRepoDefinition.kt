/*
 * Koin definition wiring DeviceDataRepoImpl to its store factory and preferences helper.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.DeviceDataRepoImpl
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.device.DeviceDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Both arguments are resolved by type, and resolution fails if either type lacks a registered
 * definition.
 */
val DeviceDataRepoDefinition: Definition<DeviceDataRepoImpl> = {
    DeviceDataRepoImpl(get<DeviceDataStoreFactory>(), get<PreferencesHelper>())
}
