/*
 * Data-layer contract that emits the vehicle models belonging to one brand, chosen by brandId.
 */
package com.garvino.engazcrm.data.repository.vehicleModel

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity

import io.reactivex.rxjava3.core.Observable

interface VehicleModelDataStore {
    fun getVehicleModels(brandId: Int): Observable<VehicleModelListEntity>
}
