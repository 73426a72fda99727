/*
 * Gson-mapped reason record: a reason_id and title pair.
 */
package com.garvino.engazcrm.remote.models.reason

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so either may be left out.
 */
data class ReasonModelResponse(
        @SerializedName("reason_id")
        val reasonId: Int? = null,
        @SerializedName("title")
        val title: String? = null
) : Model
