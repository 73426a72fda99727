/*
 * Koin definition that wraps the container's DeviceRemote binding in a DeviceRemoteDataStore.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.device.DeviceRemote
import com.garvino.engazcrm.data.store.device.DeviceRemoteDataStore

import org.koin.core.definition.Definition

val DeviceRemoteDataStoreDefinition: Definition<DeviceRemoteDataStore> = {
    DeviceRemoteDataStore(get<DeviceRemote>())
}
