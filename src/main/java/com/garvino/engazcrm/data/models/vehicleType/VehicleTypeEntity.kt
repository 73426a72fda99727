/*
 * Holds one vehicle type's Arabic and English titles, its brand and model titles, and its type id.
 */
package com.garvino.engazcrm.data.models.vehicleType

import com.garvino.engazcrm.data.models.Entity

data class VehicleTypeEntity(
    val brandTitleAr: String?,
    val brandTitleEn: String?,
    val modelTitleAr: String?,
    val modelTitleEn: String?,
    val titleAr: String?,
    val titleEn: String?,
    val typeId: Int?,
) : Entity
