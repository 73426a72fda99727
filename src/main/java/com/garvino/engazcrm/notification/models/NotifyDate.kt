/*
 * Same shape as CreationDate: a Gson-mapped date string, timezone name and timezone type.
 */
package com.garvino.engazcrm.notification.models

import com.google.gson.annotations.SerializedName

data class NotifyDate(
    @SerializedName("date")
    val date: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("timezone_type")
    val timezoneType: Int
)
