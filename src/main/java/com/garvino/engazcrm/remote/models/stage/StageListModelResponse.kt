/*
 * Gson-mapped envelope that carries a list of StageModel entries beside count, total, status and
 * message.
 */
package com.garvino.engazcrm.remote.models.stage

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle an absent list or status.
 */
data class StageListModelResponse(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("list")
        val list: List<StageModel>?,
        @SerializedName("status")
        val status: Boolean?,
        @SerializedName("total")
        val total: Int?,
        @SerializedName("message")
        val message: String?

) : Model
