/*
 * Copies the title, brand title, production-year, creation-date and id fields of a
 * VehicleModelModel into a VehicleModelEntity; VehicleModelListModelMapper calls it once for each
 * list item.
 */
package com.garvino.engazcrm.remote.mappers.vehicleModel

import com.garvino.engazcrm.data.models.vehicleModel.VehicleModelEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.vehicleModel.VehicleModelModel

class VehicleModelModelMapper : ModelMapper<VehicleModelModel, VehicleModelEntity> {
    override fun mapFromModel(model: VehicleModelModel?): VehicleModelEntity {
        // A null item gives an entity whose fields are all null.
        return VehicleModelEntity(model?.brandTitleAr,model?.brandTitleEn,model?.creationDate,model?.endProductionYear,
                model?.modelId,model?.startProductionYear,model?.titleAr,model?.titleEn)
    }

}
