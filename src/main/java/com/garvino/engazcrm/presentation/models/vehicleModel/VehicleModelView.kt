/*
 * Describes one vehicle model: its own and its brand's paired titles, creation date, id and
 * production years.
 */
package com.garvino.engazcrm.presentation.models.vehicleModel

import com.garvino.engazcrm.presentation.models.PresentationModel

data class VehicleModelView(
    val brandTitleAr: String? = null,
    val brandTitleEn: String? = null,
    val creationDate: String? = null,
    val endProductionYear: Any? = null,
    val modelId: Int? = null,
    val startProductionYear: Int? = null,
    val titleAr: String? = null,
    val titleEn: String? = null
): PresentationModel
