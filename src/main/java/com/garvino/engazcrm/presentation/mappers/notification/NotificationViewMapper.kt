/*
 * Copies a domain notification's five fields unchanged into the view model the UI shows.
 */
package com.garvino.engazcrm.presentation.mappers.notification

import com.garvino.engazcrm.domain.models.notifications.Notification
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.notifications.NotificationView

class NotificationViewMapper : PresentationMapper<Notification, NotificationView>{

    /**
     * A null domain is accepted: every field then becomes null, so callers get an empty view
     * rather than an exception.
     */
    override fun mapToPresentation(domain: Notification?): NotificationView {
        return NotificationView(
            clientId = domain?.clientId,
            eventDate = domain?.eventDate,
            notification = domain?.notification,
            notificationId = domain?.notificationId,
            type = domain?.type
        )
    }
}
