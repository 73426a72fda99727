/*
 * Copies the seven fields of a VehicleInfoEntity into the domain VehicleInfo, keeping titleEn and
 * titleAr as separate values.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.VehicleInfoEntity
import com.garvino.engazcrm.domain.models.clients.VehicleInfo

class VehicleInfoEntityMapper : EntityMapper<VehicleInfoEntity, VehicleInfo> {

    override fun mapToDomain(entity: VehicleInfoEntity?): VehicleInfo {

        // No field is parsed or defaulted, so creationDate keeps whatever form the entity holds,
        // and a null entity gives a VehicleInfo whose fields are all null.
        return VehicleInfo(
            channel = entity?.channel,
            createBy = entity?.createBy,
            creationDate = entity?.creationDate,
            lastStage = entity?.lastStage,
            salesman = entity?.salesman,
            titleEn = entity?.titleEn,
            titleAr = entity?.titleAr
        )
    }

}
