/*
 * Gson-mapped gallery entry pairing a path with a title.
 */
package com.garvino.engazcrm.remote.models.unit

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so either may be absent.
 */
data class GalleryModel(
        @SerializedName("path")
        val path: String? = null,
        @SerializedName("title")
        val title: String? = null
) : Model
