/*
 * Converts a nullable client-detail response model into a ClientInfoEntity, copying plain fields
 * and handing nested projects, vehicles and extra phones to the injected mappers. Every read uses
 * a safe call, so a null model yields an entity whose fields are all null.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.mappers.project.ProjectModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientInfoModelV2

class ClientInfoModelMapperV2(
        private val projectModelMapper: ProjectModelMapper,
        private val vehicleInfoModelMapper: VehicleInfoModelMapper,
        private val mobileModelMapper: MobileModelMapper
) : ModelMapper<ClientInfoModelV2?, ClientInfoEntity> {

    override fun mapFromModel(model: ClientInfoModelV2?): ClientInfoEntity {

        // toIntOrNull turns "12" into 12 but gives null for null, blank or non-numeric text such
        // as "12a", so a bad id is dropped rather than throwing.
        val salesmanId = model?.salesmanId?.toIntOrNull()
        val brandId = model?.brandId?.toIntOrNull()
        val modelId = model?.modelId?.toIntOrNull()
        val typeId = model?.typeId?.toIntOrNull()


        // Arguments are positional, so their order must match the entity constructor; each nested
        // list is mapped element by element, and a null list stays null rather than becoming
        // empty.
        val entity = ClientInfoEntity(
                model?.budget,
                model?.email,
                model?.classification,
                model?.clientId,
                model?.projectId,
                model?.projectTitle,
                model?.channelId,
                model?.channelTitle,
                model?.salesmanName,
                salesmanId,
                model?.fullName,
                brandId,
                modelId,
                typeId,
                model?.brandTitleEn,
                model?.brandTitleAr,
                model?.modelTitleEn,
                model?.modelTitleAr,
                model?.typeTitleEn,
                model?.typeTitleAr,
                model?.countryCode,
                model?.mobile,
                model?.moreInfo,
                model?.projects?.map { projectModelMapper.mapFromModel(it) },
                model?.vehicles?.map { vehicleInfoModelMapper.mapFromModel(it) },
                model?.lastActionId,
                model?.lastStageId,
                model?.creationDate,
                model?.otherPhones?.map { mobileModelMapper.mapFromModel(it) },
                model?.brokerId,
                model?.communicateWayId
        )
        return entity
    }


}
