/*
 * Maps a paged vehicle-model list response into a VehicleModelListEntity; it hands each list item
 * to the injected VehicleModelModelMapper and copies count, status, total and message as they are.
 */
package com.garvino.engazcrm.remote.mappers.vehicleModel

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.vehicleModel.VehicleModelListModelResponse

class VehicleModelListModelMapper(private val vehicleModelModelMapper: VehicleModelModelMapper) :ModelMapper
<VehicleModelListModelResponse, VehicleModelListEntity> {
    override fun mapFromModel(model: VehicleModelListModelResponse?): VehicleModelListEntity {
        // A null response or a null list leaves the entity's list null rather than empty.
        return VehicleModelListEntity(model?.count,model?.list?.map { vehicleModelModelMapper.mapFromModel(it) },
                model?.status,model?.total,model?.message)
    }
}
