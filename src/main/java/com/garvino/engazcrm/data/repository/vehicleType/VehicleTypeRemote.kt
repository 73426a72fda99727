/*
 * Remote contract for vehicle types filtered by model, matching VehicleTypeDataStore.
 */
package com.garvino.engazcrm.data.repository.vehicleType

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity

import io.reactivex.rxjava3.core.Observable

interface VehicleTypeRemote {
    fun getVehicleTypes(modelId: Int): Observable<VehicleTypeListEntity>
}
