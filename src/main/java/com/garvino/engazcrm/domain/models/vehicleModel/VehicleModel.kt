/*
 * Describes one vehicle model, with Arabic and English titles for the model and its brand, plus
 * production years.
 */
package com.garvino.engazcrm.domain.models.vehicleModel

import com.garvino.engazcrm.domain.models.DomainModel

/**
 * endProductionYear is typed Any?, unlike the Int? start year, so callers must check its runtime
 * type.
 */
data class VehicleModel(
    val brandTitleAr: String?,
    val brandTitleEn: String?,
    val creationDate: String?,
    val endProductionYear: Any?,
    val modelId: Int?,
    val startProductionYear: Int?,
    val titleAr: String?,
    val titleEn: String?
): DomainModel
