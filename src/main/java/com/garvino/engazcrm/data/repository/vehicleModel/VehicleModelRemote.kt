/*
 * Remote contract for vehicle models filtered by brand, matching VehicleModelDataStore.
 */
package com.garvino.engazcrm.data.repository.vehicleModel

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity

import io.reactivex.rxjava3.core.Observable

interface VehicleModelRemote {
    fun getVehicleModels(brandId: Int): Observable<VehicleModelListEntity>
}
