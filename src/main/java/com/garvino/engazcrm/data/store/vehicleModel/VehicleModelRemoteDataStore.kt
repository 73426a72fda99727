/*
 * Serves vehicle models by passing each brand-id request straight to the remote source, with no
 * caching, mapping or fallback added.
 */
package com.garvino.engazcrm.data.store.vehicleModel

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity
import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelDataStore
import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelRemote

import io.reactivex.rxjava3.core.Observable

class VehicleModelRemoteDataStore(private val vehicleModelRemote: VehicleModelRemote) :
    VehicleModelDataStore {

    /**
     * The remote Observable is returned as is, so its timing, threading and errors come from the
     * remote layer.
     */
    override fun getVehicleModels(brandId: Int): Observable<VehicleModelListEntity> {
        return vehicleModelRemote.getVehicleModels(brandId)
    }
}
