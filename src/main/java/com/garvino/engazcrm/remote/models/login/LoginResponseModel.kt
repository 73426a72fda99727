/*
 * Receives the login reply, with Gson filling code, message, status and token from keys of the
 * same names.
 */
package com.garvino.engazcrm.remote.models.login

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class LoginResponseModel(
    @field:SerializedName("code")
    val code: Int?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("status")
    val status: Boolean?,
    @field:SerializedName("token")
    val token: String?
) : Model
