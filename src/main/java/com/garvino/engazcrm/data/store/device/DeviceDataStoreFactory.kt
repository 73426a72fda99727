/*
 * Returns the DeviceDataStore supplied at construction from getDataStore, the same instance every
 * time, with no source selection.
 */
package com.garvino.engazcrm.data.store.device

import com.garvino.engazcrm.data.repository.device.DeviceDataStore

class DeviceDataStoreFactory constructor(private val deviceRemoteDataStore: DeviceDataStore) {
    open fun getDataStore(): DeviceDataStore {
        return deviceRemoteDataStore
    }
}
