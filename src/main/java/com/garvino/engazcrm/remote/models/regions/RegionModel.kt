/*
 * Gson-mapped region with an id and two titles, the second read from the title_ar key.
 */
package com.garvino.engazcrm.remote.models.regions

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * All three values must be passed explicitly, though each may be null.
 */
data class RegionModel(
        @SerializedName("region_id")
        val regionId: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_ar")
        val titleAr: String?
) : Model
