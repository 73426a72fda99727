/*
 * Holds a phone number as two nullable strings, which Gson reads from the phone and code keys.
 */
package com.garvino.engazcrm.remote.models.clients

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class MobileNumberModel(
    @SerializedName("phone") val phone: String?,
    @SerializedName("code") val code: String?
) : Model
