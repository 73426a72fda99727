/*
 * Maps one NotificationModel to a NotificationEntity, carrying over all five fields by name
 * without conversion.
 */
package com.garvino.engazcrm.remote.mappers.notification

import com.garvino.engazcrm.data.models.notifications.NotificationEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.notifications.NotificationModel

class NotificationModelMapper : ModelMapper<NotificationModel, NotificationEntity> {

    override fun mapFromModel(model: NotificationModel?): NotificationEntity {
        // A null model returns an entity rather than null, with clientId, eventDate, notification,
        // notificationId and type all null.
        return NotificationEntity(
            clientId = model?.clientId,
            eventDate = model?.eventDate,
            notification = model?.notification,
            notificationId = model?.notificationId,
            type = model?.type
        )
    }

}
