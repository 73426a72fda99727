/*
 * Wraps one ClientInfoModel in the response envelope, where Gson reads the client object from the
 * data key next to code, status and message.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class ClientInfoModelResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val clientInfo: ClientInfoModel,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String?
) : Model
