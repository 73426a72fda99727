/*
 * Maps a vehicle-model list response to VehicleModelList, passing each item through
 * VehicleModelEntityMapper and copying count, status, total and message.
 */
package com.garvino.engazcrm.data.mappers.vehicleModel

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelListEntity
import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModelList

class VehicleModelListEntityMapper(private val vehicleModelMapper: VehicleModelEntityMapper) :
    EntityMapper<VehicleModelListEntity, VehicleModelList> {
    override fun mapToDomain(entity: VehicleModelListEntity?): VehicleModelList {
        // A null entity or list gives a null list, not an empty one; item order is kept.
        return VehicleModelList(
            entity?.count,
            entity?.list?.map {
                vehicleModelMapper.mapToDomain(it)
            },
            entity?.status,
            entity?.total,
            entity?.message
        )
    }
}
