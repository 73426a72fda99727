/*
 * Hands back the one vehicle-model data store it was built with; it never picks between sources.
 */
package com.garvino.engazcrm.data.store.vehicleModel

import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelDataStore

class VehicleModelDataStoreFactory(private val vehicleModelRemoteDataStore: VehicleModelDataStore) {

    fun getDataStore() = vehicleModelRemoteDataStore
}
