/*
 * Converts a data-layer NotificationEntity into a domain Notification field by field, with no
 * change to any value.
 */
package com.garvino.engazcrm.data.mappers.notification

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.notifications.NotificationEntity
import com.garvino.engazcrm.domain.models.notifications.Notification

class NotificationEntityMapper:EntityMapper<NotificationEntity,Notification> {

    /**
     * Safe calls let a null entity produce a Notification whose five fields are all null, instead
     * of a null result or an exception.
     */
    override fun mapToDomain(entity: NotificationEntity?): Notification {
        return Notification(
            clientId = entity?.clientId,
            eventDate = entity?.eventDate,
            notification = entity?.notification,
            notificationId = entity?.notificationId,
            type = entity?.type
        )
    }
}
