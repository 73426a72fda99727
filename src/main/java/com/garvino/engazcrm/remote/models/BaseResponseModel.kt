/*
 * Carries a response's code, message and status, each nullable, which Gson binds to the matching
 * JSON keys.
 */
package com.garvino.engazcrm.remote.models

import com.google.gson.annotations.SerializedName

data class BaseResponseModel(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("status")
        val status: Boolean?
) : Model
