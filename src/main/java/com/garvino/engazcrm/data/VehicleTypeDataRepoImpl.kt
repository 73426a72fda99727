/*
 * Fetches the vehicle type list for a model id from whichever data store the factory returns. Each
 * emitted entity is converted to the domain VehicleTypeList by the mapper, with no filtering or
 * caching at this level.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeListEntityMapper
import com.garvino.engazcrm.data.store.vehicleType.VehicleTypeDataStoreFactory
import com.garvino.engazcrm.domain.models.vehicleType.VehicleTypeList
import com.garvino.engazcrm.domain.repository.VehicleTypeRepository
import io.reactivex.rxjava3.core.Observable

class VehicleTypeDataRepoImpl(
    private val vehicleTypeDataStoreFactory: VehicleTypeDataStoreFactory,
    private val vehicleTypeListEntityMapper: VehicleTypeListEntityMapper
) : VehicleTypeRepository{
    override fun getVehicleTypes(modelId:Int):Observable<VehicleTypeList>{
        return vehicleTypeDataStoreFactory.getDataStore().getVehicleTypes(modelId).map { vehicleTypeListEntityMapper.mapToDomain(it) }
    }
}
