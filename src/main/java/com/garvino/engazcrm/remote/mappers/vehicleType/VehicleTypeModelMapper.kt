/*
 * Copies the title, brand title, model title and typeId fields of a VehicleTypeModel into a
 * VehicleTypeEntity; VehicleTypeListModelMapper calls it once for each item, and a null item gives
 * all-null fields.
 */
package com.garvino.engazcrm.remote.mappers.vehicleType

import com.garvino.engazcrm.data.models.vehicleType.VehicleTypeEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.vehicleType.VehicleTypeModel

class VehicleTypeModelMapper : ModelMapper<VehicleTypeModel, VehicleTypeEntity> {
    override fun mapFromModel(model: VehicleTypeModel?): VehicleTypeEntity {
        return VehicleTypeEntity(model?.brandTitleAr,model?.brandTitleEn,model?.modelTitleAr,model?.modelTitleEn,
                model?.titleAr,model?.titleEn,model?.typeId)

    }

}
