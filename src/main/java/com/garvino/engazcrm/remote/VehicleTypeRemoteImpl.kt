/*
 * Fetches vehicle types for a model id from the service and maps each emitted response to a
 * VehicleTypeListEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity
import com.garvino.engazcrm.data.repository.vehicleType.VehicleTypeRemote
import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.VehicleTypeService

import io.reactivex.rxjava3.core.Observable

class VehicleTypeRemoteImpl(
    private val vehicleTypeService: VehicleTypeService,
    private val vehicleModelListModelMapper: VehicleTypeListModelMapper
) : VehicleTypeRemote {
    override fun getVehicleTypes(modelId: Int): Observable<VehicleTypeListEntity> {
        // The first two arguments are always 0 and -1; only modelId changes from call to call.
        val models = vehicleTypeService.getModels(0, -1, modelId)
        // adaptExceptionError is applied to the already mapped stream, so it receives mapper
        // errors as well as service errors.
        return models.map(vehicleModelListModelMapper::mapFromModel).adaptExceptionError()
    }

}
