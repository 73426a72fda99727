/*
 * Koin definition that builds DeviceDataStoreFactory around whatever DeviceDataStore binding the
 * container resolves.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.device.DeviceDataStore
import com.garvino.engazcrm.data.store.device.DeviceDataStoreFactory

import org.koin.core.definition.Definition

val DeviceDataStoreFactoryDefinition: Definition<DeviceDataStoreFactory> = {
    DeviceDataStoreFactory(get<DeviceDataStore>())
}
