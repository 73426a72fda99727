/*
 * Copies the seven fields of a nullable VehicleInfoModel into a VehicleInfoEntity in positional
 * order, without conversion; ClientInfoModelMapperV2 calls it for each vehicle, and a null model
 * gives all-null fields.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.VehicleInfoEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.VehicleInfoModel

class VehicleInfoModelMapper : ModelMapper<VehicleInfoModel?, VehicleInfoEntity> {


    override fun mapFromModel(model: VehicleInfoModel?): VehicleInfoEntity {
        val entity = VehicleInfoEntity(
                model?.channel,
                model?.createBy,
                model?.creationDate,
                model?.lastStage,
                model?.salesman,
                model?.titleAr,
                model?.titleEn

        )

        return entity
    }


}
