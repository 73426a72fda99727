/*
 * One dashboard entry pairing a title with a counter, both nullable for missing JSON keys.
 */
package com.garvino.engazcrm.remote.models.dashboard

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class DashboardItemModel(
    @SerializedName("counter")
    val counter: Int?,
    @SerializedName("title")
    val title: String?
): Model
