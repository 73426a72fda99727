/*
 * Copies a vehicle model entity's titles, production years, id and creation date into a
 * VehicleModel domain object.
 */
package com.garvino.engazcrm.data.mappers.vehicleModel

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelEntity
import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModel

class VehicleModelEntityMapper : EntityMapper<VehicleModelEntity, VehicleModel> {
    override fun mapToDomain(entity: VehicleModelEntity?): VehicleModel {
        // Arguments go by position, so this order must match VehicleModel's constructor; a null
        // entity yields all-null fields.
        return VehicleModel(
            entity?.brandTitleAr,
            entity?.brandTitleEn,
            entity?.creationDate,
            entity?.endProductionYear,
            entity?.modelId,
            entity?.startProductionYear,
            entity?.titleAr,
            entity?.titleEn
        )
    }
}
