/*
 * Holds the client-info object parsed by Gson from a response's data key, alongside its code,
 * status flag and message.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ClientInfoModelResponseV2(
        @SerializedName("code") val code: Int?,
        @SerializedName("data") val clientInfo: ClientInfoModelV2,
        @SerializedName("status") val status: Boolean,
        @SerializedName("message") val message: String?
): Model
