/*
 * Holds one vehicle type as a domain model: Arabic and English titles for its brand, its model and
 * itself, plus an id, all nullable.
 */
package com.garvino.engazcrm.domain.models.vehicleType

import com.garvino.engazcrm.domain.models.DomainModel

data class VehicleType(val brandTitleAr: String?,
                       val brandTitleEn: String?,
                       val modelTitleAr: String?,
                       val modelTitleEn: String?,
                       val titleAr: String?,
                       val titleEn: String?,
                       val typeId: Int?): DomainModel
