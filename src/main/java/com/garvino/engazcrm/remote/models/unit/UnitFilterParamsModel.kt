/*
 * Unit query filters that Gson serializes under the keys shown; isPopUp keeps its camelCase key as
 * written.
 */
package com.garvino.engazcrm.remote.models.unit

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * skip and take are the only required values, and every other filter defaults to null. Gson's
 * default settings leave null fields out of the output, so an unset filter is not sent. For
 * example, UnitFilterParamsModel(0, 20, bedrooms = 2) yields only skip, take and bedrooms.
 */
data class UnitFilterParamsModel(
        @SerializedName("skip")
        val skip: Int,
        @SerializedName("take")
        val take: Int,
        @SerializedName("project_id")
        val projectId: Int? = null,
        @SerializedName("min_price")
        val minPrice: Int? = null,
        @SerializedName("max_price")
        val maxPrice: Int? = null,
        @SerializedName("min_space")
        val minSpace: Int? = null,
        @SerializedName("max_space")
        val maxSpace: Int? = null,
        @SerializedName("bedrooms")
        val bedrooms: Int? = null,
        @SerializedName("bathrooms")
        val bathrooms: Int? = null,
        @SerializedName("floor")
        val floor: Int? = null,
        @SerializedName("furnished")
        val furnished: Int? = null,
        @SerializedName("sell_rent")
        val sellRent: Int? = null,
        @SerializedName("isPopUp")
        val isPopUp: Boolean? = null
) : Model
