/*
 * Holds brand, model and type titles in two variants each, plus a type id; every field defaults to
 * null, so callers may set any subset.
 */
package com.garvino.engazcrm.presentation.models.vehicleType

import com.garvino.engazcrm.presentation.models.PresentationModel

data class VehicleTypeView(
    val brandTitleAr: String? = null,
    val brandTitleEn: String? = null,
    val modelTitleAr: String? = null,
    val modelTitleEn: String? = null,
    val titleAr: String? = null,
    val titleEn: String? = null,
    val typeId: Int? = null
):PresentationModel
