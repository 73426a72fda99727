/*
 * Builds the detailed ClientInfo domain model from a ClientInfoEntity. Scalar fields such as ids,
 * the English and Arabic brand, model and type titles, and dates are copied by name, while the
 * three nested collections are mapped item by item through the injected mappers: projects through
 * ProjectEntityMapper, vehicles through VehicleInfoEntityMapper and otherPhones through
 * MobileEntityMapper. The primary mobile, by contrast, is copied directly alongside countryCode.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.mappers.project.ProjectEntityMapper
import com.garvino.engazcrm.data.models.clients.ClientInfoEntity
import com.garvino.engazcrm.domain.models.clients.ClientInfo

class ClientInfoEntityMapper(
    private val projectEntityMapper: ProjectEntityMapper,
    private val vehicleInfoEntityMapper: VehicleInfoEntityMapper,
    private val mobileEntityMapper: MobileEntityMapper
) : EntityMapper<ClientInfoEntity, ClientInfo> {
    override fun mapToDomain(entity: ClientInfoEntity?): ClientInfo {
        // A null entity gives a ClientInfo with every field null. A null collection stays null and
        // an empty one maps to an empty list; moreInfo is copied into a read-only Map with toMap,
        // so later edits to the entity's map do not reach the result.
        return ClientInfo(
            budget = entity?.budget,
            email = entity?.email,
            classification = entity?.classification,
            clientId = entity?.clientId,
            projectId = entity?.projectId,
            projectTitle = entity?.projectTitle,
            channelTitle = entity?.channelTitle,
            channelId = entity?.channelId,
            salesmanId = entity?.salesmanId,
            salesmanName = entity?.salesmanName,
            fullName = entity?.fullName,
            brandId = entity?.brandId,
            vehicleModelId = entity?.vehicleModelId,
            vehicleTypeId = entity?.vehicleTypeId,
            brandTitleEn = entity?.brandTitleEn,
            brandTitleAr = entity?.brandTitleAr,
            modelTitleEn = entity?.modelTitleEn,
            modelTitleAr = entity?.modelTitleAr,
            typeTitleEn = entity?.typeTitleEn,
            typeTitleAr = entity?.typeTitleAr,
            countryCode = entity?.countryCode,
            mobile = entity?.mobile,
            moreInfo = entity?.moreInfo?.toMap(),
            projects = entity?.projects?.map { projectEntityMapper.mapToDomain(it) },
            vehicles = entity?.vehicles?.map { vehicleInfoEntityMapper.mapToDomain(it) },
            lastActionId = entity?.lastActionId,
            lastStageId = entity?.lastStageId,
            creationDate = entity?.creationDate,
            otherPhones = entity?.otherPhones?.map { mobileEntityMapper.mapToDomain(it) },
            brokerId = entity?.brokerId,
            communicateWayId = entity?.communicateWayId
        )
    }
}
