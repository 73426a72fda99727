/*
 * Vehicle model with Arabic and English titles, its brand's titles and production years; every
 * field may be null.
 */
package com.garvino.engazcrm.data.models.vehicleModel

import com.garvino.engazcrm.data.models.Entity

data class VehicleModelEntity(
    val brandTitleAr: String?,
    val brandTitleEn: String?,
    val creationDate: String?,
    val endProductionYear: Any?,
    val modelId: Int?,
    val startProductionYear: Int?,
    val titleAr: String?,
    val titleEn: String?
): Entity
