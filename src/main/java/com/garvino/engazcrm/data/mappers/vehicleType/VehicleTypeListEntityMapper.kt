/*
 * Maps a vehicle-type list response to VehicleTypeList, running each item through
 * VehicleTypeEntityMapper and copying count, status, total and message.
 */
package com.garvino.engazcrm.data.mappers.vehicleType

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeListEntity
import com.garvino.engazcrm.domain.models.vehicleType.VehicleTypeList

class VehicleTypeListEntityMapper(private val vehicleTypeMapper: VehicleTypeEntityMapper) :
    EntityMapper<VehicleTypeListEntity, VehicleTypeList> {
    override fun mapToDomain(entity: VehicleTypeListEntity?): VehicleTypeList {
        // A null entity or list gives a null list rather than an empty one.
        return VehicleTypeList(
            entity?.count,
            entity?.list?.map {
                vehicleTypeMapper.mapToDomain(it)
            },
            entity?.status,
            entity?.total,
            entity?.message
        )
    }
}
