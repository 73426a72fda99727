/*
 * Maps one brand from JSON. The id key is "Brand_id" with a capital B, and every field is
 * nullable, so missing keys leave null.
 */
package com.garvino.engazcrm.remote.models.brand

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class BrandModel(
    @SerializedName("Brand_id")
    val brandId: Int?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("title_ar")
    val titleAr: String?,
    @SerializedName("title_en")
    val titleEn: String?
) :Model
