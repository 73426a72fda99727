/*
 * Wraps a list of dashboard entries and a status flag, each entry bound through
 * DashboardItemModel.
 */
package com.garvino.engazcrm.remote.models.dashboard

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Gson does not check Kotlin non-null types, so a missing list key leaves null and a missing
 * status leaves false.
 */
data class DashboardModelResponse(
    @SerializedName("list")
    val list: List<DashboardItemModel>,
    @SerializedName("status")
    val status: Boolean
): Model
