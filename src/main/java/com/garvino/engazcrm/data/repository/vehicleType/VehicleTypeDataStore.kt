/*
 * Data-layer contract that emits the vehicle types for one model, chosen by modelId.
 */
package com.garvino.engazcrm.data.repository.vehicleType

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity

import io.reactivex.rxjava3.core.Observable

interface VehicleTypeDataStore {
    fun getVehicleTypes(modelId: Int): Observable<VehicleTypeListEntity>
}
