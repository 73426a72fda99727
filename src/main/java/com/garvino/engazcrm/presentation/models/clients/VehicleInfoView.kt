/*
 * Carries seven nullable strings for display, with no behavior beyond what the data class
 * generates.
 */
package com.garvino.engazcrm.presentation.models.clients

import com.garvino.engazcrm.presentation.models.PresentationModel

data class VehicleInfoView(
    val channel: String?,
    val createBy: String?,
    val creationDate: String?,
    val lastStage: String?,
    val salesman: String?,
    val titleAr: String?,
    val titleEn: String?
) : PresentationModel
