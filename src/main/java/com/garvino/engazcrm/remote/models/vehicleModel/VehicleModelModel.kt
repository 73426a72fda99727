/*
 * Holds one vehicle model with Arabic and English titles for itself and its brand, filled by Gson
 * from snake_case JSON keys.
 */
package com.garvino.engazcrm.remote.models.vehicleModel

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * endProductionYear is typed Any?, so Gson gives a Double for a JSON number, a String for text, or
 * null, and callers must check its runtime type before use.
 */
data class VehicleModelModel(
    @SerializedName("brand_title_ar")
    val brandTitleAr: String?,
    @SerializedName("brand_title_en")
    val brandTitleEn: String?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("end_production_year")
    val endProductionYear: Any?,
    @SerializedName("model_id")
    val modelId: Int?,
    @SerializedName("start_production_year")
    val startProductionYear: Int?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_en")
    val titleEn: String?
):Model
