/*
 * Hands back the one vehicle-type data store it was built with; it never picks between sources.
 */
package com.garvino.engazcrm.data.store.vehicleType

import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeDataStore

class VehicleTypeDataStoreFactory(private val vehicleTypeRemoteDataStore: VehicleTypeDataStore) {

    fun getDataStore() = vehicleTypeRemoteDataStore
}
