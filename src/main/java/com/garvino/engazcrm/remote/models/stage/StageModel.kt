/*
 * Gson-mapped stage record keyed by stage_id, with its region title, title, type and order.
 */
package com.garvino.engazcrm.remote.models.stage

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * stageId, regionTitle and title are declared non-null, while type and order may be null.
 */
data class StageModel(
        @SerializedName("stage_id")
        val stageId: Int,
        @SerializedName("region_title")
        val regionTitle: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String?,
        @SerializedName("order")
        val order: Int?
) : Model
