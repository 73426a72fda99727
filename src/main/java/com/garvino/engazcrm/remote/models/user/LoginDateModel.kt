/*
 * Holds a login date object as Gson reads it: the date text, a timezone name and a numeric
 * timezone type, all nullable.
 */
package com.garvino.engazcrm.remote.models.user

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class LoginDateModel (
    @SerializedName("date")
    val date: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("timezone_type")
    val timezoneType: Int?
):Model
