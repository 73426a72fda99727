/*
 * Serves vehicle types by passing each model-id request straight to the remote source, with no
 * caching, mapping or fallback added.
 */
package com.garvino.engazcrm.data.store.vehicleType

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity
import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeDataStore
import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeRemote

import io.reactivex.rxjava3.core.Observable

class VehicleTypeRemoteDataStore(private val vehicleTypeRemote: VehicleTypeRemote) :
    VehicleTypeDataStore {

    /**
     * The remote Observable is returned as is, so its timing, threading and errors come from the
     * remote layer.
     */
    override fun getVehicleTypes(modelId: Int): Observable<VehicleTypeListEntity> {
        return vehicleTypeRemote.getVehicleTypes(modelId)
    }

}
