/*
 * Reads the reply to a client submission: status, code, message and registration.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

/**
 * registration comes from the JSON key registeration.
 */
data class AddClientResponseModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("registeration")
    val registration: Int?
) : Model
