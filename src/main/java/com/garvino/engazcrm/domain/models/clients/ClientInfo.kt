package com.garvino.engazcrm.domain.models.clients

import com.garvino.engazcrm.domain.models.DomainModel
import com.garvino.engazcrm.domain.models.project.Project

/**
 * Every field is nullable yet has no default, so each must be passed, even as null. Equality
 * compares all fields, including the lists and the moreInfo map.
 */
data class ClientInfo(
    val budget: String?,
    val email: String?,
    val classification: String?,
    val clientId: Int?,
    val projectId: Int?,
    val projectTitle: String?,
    val channelId: Int?,
    val channelTitle: String?,
    val salesmanName: String?,
    val salesmanId: Int?,
    val fullName: String?,
    val brandId: Int?,
    val vehicleModelId: Int?,
    val vehicleTypeId: Int?,
    val brandTitleEn: String?,
    val brandTitleAr: String?,
    val modelTitleEn: String?,
    val modelTitleAr: String?,
    val typeTitleEn: String?,
    val typeTitleAr: String?,
    val countryCode: String?,
    val mobile: String?,
    val moreInfo: Map<String, String>?,
    val projects: List<Project>?,
    val vehicles: List<VehicleInfo>?,
    val lastActionId: Int?,
    val lastStageId: Int?,
    val creationDate: String?,
    val otherPhones: List<MobileNumber>?,
    val brokerId: String?,
    val communicateWayId: String?
) : DomainModel
