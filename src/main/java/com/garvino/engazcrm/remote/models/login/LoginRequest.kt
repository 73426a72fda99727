/*
 * Carries login credentials that Gson serializes under the JSON keys email, password and remember.
 */
package com.garvino.engazcrm.remote.models.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("password")
    val password: String,
    @field:SerializedName("remember")
    val rememberMe: Int
)
