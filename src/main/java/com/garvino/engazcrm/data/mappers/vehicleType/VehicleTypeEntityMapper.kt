/*
 * Copies a vehicle type entity's brand, model and type titles plus typeId into a VehicleType
 * domain object.
 */
package com.garvino.engazcrm.data.mappers.vehicleType

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeEntity
import com.garvino.engazcrm.domain.models.vehicleType.VehicleType

class VehicleTypeEntityMapper : EntityMapper<VehicleTypeEntity, VehicleType> {
    override fun mapToDomain(entity: VehicleTypeEntity?): VehicleType {
        // Passed by position in constructor order; a null entity gives a VehicleType with all
        // seven fields null.
        return VehicleType(
            entity?.brandTitleAr,
            entity?.brandTitleEn,
            entity?.modelTitleAr,
            entity?.modelTitleEn,
            entity?.titleAr,
            entity?.titleEn,
            entity?.typeId
        )
    }
}
