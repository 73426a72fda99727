/*
 * Immutable notification record implementing DomainModel; every field is nullable, so readers must
 * handle absent values.
 */
package com.garvino.engazcrm.domain.models.notifications

import com.garvino.engazcrm.domain.models.DomainModel

data class Notification(
    val clientId: Int?,
    val eventDate: String?,
    val notification: String?,
    val notificationId: Int?,
    val type: String?
): DomainModel
