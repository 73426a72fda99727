/*
 * Builds a client detail entity from the remote client model, copying most fields directly and
 * sending nested projects and vehicles through the injected project and vehicle info mappers.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.data.models.clients.MobileNumberEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.mappers.project.ProjectModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientInfoModel

class ClientInfoModelMapper(
    private val projectModelMapper: ProjectModelMapper,
    private val vehicleInfoModelMapper: VehicleInfoModelMapper
) : ModelMapper<ClientInfoModel, ClientInfoEntity> {

    override fun mapFromModel(model: ClientInfoModel?): ClientInfoEntity {
        // Salesman, brand, model and type ids are parsed with toIntOrNull, so "7" gives 7 while a
        // non-numeric value such as "7a" gives null instead of throwing; modelId and typeId land
        // in vehicleModelId and vehicleTypeId. Each other phone string becomes a
        // MobileNumberEntity with that string first and an empty second field. A null model or a
        // null list leaves the matching fields null.
        return ClientInfoEntity(
            budget = model?.budget,
            email = model?.email,
            classification = model?.classification,
            clientId = model?.clientId,
            projectId = model?.projectId,
            projectTitle = model?.projectTitle,
            channelId = model?.channelId,
            channelTitle = model?.channelTitle,
            salesmanId = model?.salesmanId?.toIntOrNull(),
            salesmanName = model?.salesmanName,
            fullName = model?.fullName,
            brandId = model?.brandId?.toIntOrNull(),
            vehicleModelId = model?.modelId?.toIntOrNull(),
            vehicleTypeId = model?.typeId?.toIntOrNull(),
            brandTitleEn = model?.brandTitleEn,
            brandTitleAr = model?.brandTitleAr,
            modelTitleEn = model?.modelTitleEn,
            modelTitleAr = model?.modelTitleAr,
            typeTitleEn = model?.typeTitleEn,
            typeTitleAr = model?.typeTitleAr,
            countryCode = model?.countryCode,
            mobile = model?.mobile,
            moreInfo = model?.moreInfo,
            projects = model?.projects?.map { projectModelMapper.mapFromModel(it) },
            vehicles = model?.vehicles?.map { vehicleInfoModelMapper.mapFromModel(it) },
            lastActionId = model?.lastActionId,
            lastStageId = model?.lastStageId,
            creationDate = model?.creationDate,
            otherPhones = model?.otherPhones?.map { MobileNumberEntity(it, "") },
            brokerId = model?.brokerId,
            communicateWayId = model?.communicateWayId
        )
    }
}
