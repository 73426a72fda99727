/*
 * Fetches the vehicle model list for a brand id from whichever data store the factory returns.
 * Each emitted entity is converted to the domain VehicleModelList by the mapper, with no filtering
 * or caching at this level.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelListEntityMapper
import com.garvino.engazcrm.data.store.vehicleModel.VehicleModelDataStoreFactory
import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModelList
import com.garvino.engazcrm.domain.repository.VehicleModelRepository
import io.reactivex.rxjava3.core.Observable

class VehicleModelDataRepoImpl(
    private val vehicleModelDataStoreFactory: VehicleModelDataStoreFactory,
    private val vehicleModelListEntityMapper: VehicleModelListEntityMapper
) : VehicleModelRepository{
    override fun getVehicleModels(brandId:Int):Observable<VehicleModelList>{
        return vehicleModelDataStoreFactory.getDataStore().getVehicleModels(brandId).map { vehicleModelListEntityMapper.mapToDomain(it) }
    }
}
