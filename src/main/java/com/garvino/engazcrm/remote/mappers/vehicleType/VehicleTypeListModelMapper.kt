/*
 * Maps a paged vehicle-type list response into a VehicleTypeListEntity; it hands each list item to
 * the injected VehicleTypeModelMapper and copies count, status, total and message as they are.
 */
package com.garvino.engazcrm.remote.mappers.vehicleType

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.vehicleType.VehicleTypeListModelResponse

class VehicleTypeListModelMapper(private val vehicleTypeModelMapper: VehicleTypeModelMapper):ModelMapper
<VehicleTypeListModelResponse, VehicleTypeListEntity> {
    override fun mapFromModel(model: VehicleTypeListModelResponse?): VehicleTypeListEntity {
        // A null response or a null list leaves the entity's list null rather than empty.
        return VehicleTypeListEntity(model?.count,model?.list?.map { vehicleTypeModelMapper.mapFromModel(it) },
                model?.status,model?.total,model?.message)
    }
}
