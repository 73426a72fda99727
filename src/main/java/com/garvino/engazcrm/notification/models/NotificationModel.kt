/*
 * Gson-mapped notification record: message, notify type, integer seen flag and owning user.
 */
package com.garvino.engazcrm.notification.models

import com.google.gson.annotations.SerializedName

data class NotificationModel(

    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("message")
    val message: String,
    @SerializedName("notify_type")
    val notifyType: String,
    @SerializedName("seen")
    val seen: Int,
    @SerializedName("user_id")
    val userId: Int
)
