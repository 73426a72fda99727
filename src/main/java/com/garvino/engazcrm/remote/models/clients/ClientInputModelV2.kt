/*
 * Carries the same field definition as ClientInputModel, filled by Gson from the named JSON keys.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * Unlike ClientInputModel, select_list is read as one JSON string rather than an array.
 */
data class ClientInputModelV2(
    @SerializedName("cf_id") val cfId: Int,
    @SerializedName("is_page") val isPage: Int,
    @SerializedName("is_required") val isRequired: Int,
    @SerializedName("is_system") val isSystem: Int,
    @SerializedName("key") val key: String,
    @SerializedName("order") val order: String,
    @SerializedName("select_list") val selectList: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String
) : Model
