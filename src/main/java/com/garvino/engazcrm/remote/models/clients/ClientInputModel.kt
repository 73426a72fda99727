/*
 * Holds one client field definition that Gson fills from JSON, each property bound to its
 * snake_case key.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Flags are Int values, and select_list must be a JSON array of strings.
 */
data class ClientInputModel(
    @SerializedName("cf_id") val cfId: Int,
    @SerializedName("is_page") val isPage: Int,
    @SerializedName("is_required") val isRequired: Int,
    @SerializedName("is_system") val isSystem: Int,
    @SerializedName("key") val key: String,
    @SerializedName("order") val order: String,
    @SerializedName("select_list") val selectList: List<String>,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
) : Model
