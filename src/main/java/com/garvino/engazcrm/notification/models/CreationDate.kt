/*
 * Gson-mapped date value: a date string plus its timezone name and numeric timezone type.
 */
package com.garvino.engazcrm.notification.models

import com.google.gson.annotations.SerializedName

data class CreationDate(
    @SerializedName("date")
    val date: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("timezone_type")
    val timezoneType: Int
)
