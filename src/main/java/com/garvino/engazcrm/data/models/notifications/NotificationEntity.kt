/*
 * Holds one notification with its client and notification ids, event date, text and type; every
 * field may be null.
 */
package com.garvino.engazcrm.data.models.notifications

import com.garvino.engazcrm.data.models.Entity

data class NotificationEntity(
    val clientId: Int?,
    val eventDate: String?,
    val notification: String?,
    val notificationId: Int?,
    val type: String?
) : Entity
