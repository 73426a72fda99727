/*
 * Holds one notification read by Gson, mapping snake_case keys such as client_id and event_date
 * onto camelCase properties; every field is nullable.
 */
package com.garvino.engazcrm.remote.models.notifications

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class NotificationModel (
    @SerializedName("client_id")
    val clientId: Int?,
    @SerializedName("event_date")
    val eventDate: String?,
    @SerializedName("notification")
    val notification: String?,
    @SerializedName("notification_id")
    val notificationId: Int?,
    @SerializedName("type")
    val type: String?
) : Model {
}
