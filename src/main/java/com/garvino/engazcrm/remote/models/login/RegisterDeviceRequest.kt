/*
 * Sends a device token and type, serialized by Gson as device_token and device_type.
 */
package com.garvino.engazcrm.remote.models.login

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @field:SerializedName("device_token")
    val token: String,
    @field:SerializedName("device_type")
    val deviceType: String
)
