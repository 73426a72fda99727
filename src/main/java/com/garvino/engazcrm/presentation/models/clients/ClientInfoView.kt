/*
 * Carries one client's contact, sales, vehicle and project details for the presentation layer as a
 * single data class record. Two computed properties derive values from the stored fields on every
 * read: a meeting flag from lastStageId and a formatted phone number built by PhoneNumberUtils
 * from countryCode and mobile.
 */
package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.PhoneNumberUtils
import com.garvino.engazcrm.presentation.models.PresentationModel
import com.garvino.engazcrm.presentation.models.project.ProjectView

/**
 * Nearly every field is nullable, so readers must handle absent data. Only brandId, vehicleModelId
 * and vehicleTypeId are var with null defaults, so they can be filled in after construction.
 * Changing them also changes equals and hashCode, which matters if an instance sits in a set or
 * map key.
 */
data class ClientInfoView(val budget: String?,
                          val email: String?,
                          val classification: String?,
                          val clientId: Int?,
                          val projectId: Int?,
                          val projectTitle: String?,
                          val channelId: Int?,
                          val channelTitle: String?,
                          var brandId: Int? = null,
                          var vehicleModelId: Int? = null,
                          var vehicleTypeId: Int? = null,
                          val salesmanName: String?,
                          val salesmanId: Int?,
                          val fullName: String?,
                          val brandTitleEn: String?,
                          val brandTitleAr: String?,
                          val modelTitleEn: String?,
                          val modelTitleAr: String?,
                          val typeTitleEn: String?,
                          val typeTitleAr: String?,
                          val countryCode: String?,
                          val mobile: String?,
                          val moreInfo: Map<String, String>?,
                          val projects: List<ProjectView>?,
                          val vehicles: List<VehicleInfoView>?,
                          val lastActionId: Int?,
                          val lastStageId: Int?,
                          val creationDate: String?,
                          val otherPhones: List<MobileNumberView>?,
                          val brokerId: String?,
                          val communicateWayId: String?) : PresentationModel {

    // Stage id 2 marks a meeting.
    val isLastStageIsMeeting: Boolean
        get() = lastStageId != null && lastStageId == 2

    // Recomputed on each access rather than cached, passing countryCode and mobile through
    // unchanged, nulls included.
    val fullMobile: String
        get() = PhoneNumberUtils.getFormattedMobileNumber(countryCode, mobile)
}
