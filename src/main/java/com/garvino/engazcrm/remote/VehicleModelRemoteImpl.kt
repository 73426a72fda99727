/*
 * Fetches the vehicle models of one brand from VehicleModelService, maps them into a
 * VehicleModelListEntity and passes the Observable through adaptExceptionError.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity
import com.garvino.engazcrm.data.repository.vehicleModel.VehicleModelRemote
import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.VehicleModelService
import io.reactivex.rxjava3.core.Observable

class VehicleModelRemoteImpl(val vehicleModelService: VehicleModelService,
                             val vehicleModelListModelMapper: VehicleModelListModelMapper)
    : VehicleModelRemote {
    override fun getVehicleModels(brandId: Int): Observable<VehicleModelListEntity> {
        // Only brandId varies. The first two arguments are always 0 and -1, the same pair
        // StageRemoteImpl sends when it fetches stages.
        return vehicleModelService.getModels(0, -1, brandId)
                .map(vehicleModelListModelMapper::mapFromModel)
                .adaptExceptionError()

    }

}
