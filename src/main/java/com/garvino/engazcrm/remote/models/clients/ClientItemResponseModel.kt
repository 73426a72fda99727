/*
 * Wraps a single-client reply: Gson maps the JSON key list to one ClientModel, beside status, code
 * and message.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ClientItemResponseModel(
    @SerializedName("code") val code: Int?,
    @SerializedName("list") val client: ClientModel?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: Boolean?
) : Model
