/*
 * Builds the detailed client view from a ClientInfo by copying its scalar fields one to one. Three
 * nested collections go to injected mappers: projects to ProjectViewMapper, vehicles to
 * VehicleInfoViewMapper and otherPhones to MobileViewMapper. The caller must supply all three
 * mappers through the constructor, and each mapper is called once per element in list order.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.ClientInfo
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView

class ClientInfoViewMapper constructor(
    private val  projectViewMapper: ProjectViewMapper,
    private val vehicleInfoViewMapper: VehicleInfoViewMapper,
    private val mobileViewMapper: MobileViewMapper
): PresentationMapper<ClientInfo, ClientInfoView> {
    /**
     * A null ClientInfo yields a view with every field null. Each nested list keeps null as null
     * and empty as empty. For example, two otherPhones entries produce two MobileNumberView
     * entries in the same order. The single mobile and countryCode fields are copied directly and
     * are not merged with otherPhones.
     */
    override fun mapToPresentation(domain: ClientInfo?): ClientInfoView {
        return ClientInfoView(
            budget = domain?.budget,
            email = domain?.email,
            classification = domain?.classification,
            clientId = domain?.clientId,
            projectId = domain?.projectId,
            projectTitle = domain?.projectTitle,
            channelId = domain?.channelId,
            channelTitle = domain?.channelTitle,
            brandId =domain?.brandId ,
            vehicleModelId = domain?.vehicleModelId,
            vehicleTypeId = domain?.vehicleTypeId,
            salesmanName = domain?.salesmanName,
            salesmanId = domain?.salesmanId,
            fullName = domain?.fullName,
            brandTitleEn = domain?.brandTitleEn,
            brandTitleAr = domain?.brandTitleAr,
            modelTitleEn = domain?.modelTitleEn,
            modelTitleAr = domain?.modelTitleAr,
            typeTitleEn = domain?.typeTitleEn,
            typeTitleAr = domain?.typeTitleAr,
            countryCode = domain?.countryCode,
            mobile = domain?.mobile,
            moreInfo = domain?.moreInfo,
            projects = domain?.projects?.map { projectViewMapper.mapToPresentation(it) },
            vehicles = domain?.vehicles?.map { vehicleInfoViewMapper.mapToPresentation(it) },
            lastActionId = domain?.lastActionId,
            lastStageId = domain?.lastStageId,
            creationDate = domain?.creationDate,
            otherPhones = domain?.otherPhones?.map { mobileViewMapper.mapToPresentation(it) },
            brokerId = domain?.brokerId,
            communicateWayId = domain?.communicateWayId
        )
    }


}
