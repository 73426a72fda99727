/*
 * Holds one client's record as an immutable data class implementing Entity. It combines contact
 * details, the assigned salesman and channel, and a vehicle brand, model and type with English and
 * Arabic titles. It also carries nested lists of projects, vehicles and extra phone numbers.
 */
package com.garvino.engazcrm.data.models.clients

import com.garvino.engazcrm.data.models.Entity
import com.garvino.engazcrm.data.models.project.ProjectEntity

/**
 * Every property is nullable with no default, so a caller must pass each argument and check for
 * null on read; the generated equals and copy cover all properties, nested lists included.
 */
data class ClientInfoEntity(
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
    val projects: List<ProjectEntity>?,
    val vehicles: List<VehicleInfoEntity>?,
    val lastActionId: Int?,
    val lastStageId: Int?,
    val creationDate: String?,
    val otherPhones: List<MobileNumberEntity>?,
    val brokerId: String?,
    val communicateWayId: String?
) : Entity
