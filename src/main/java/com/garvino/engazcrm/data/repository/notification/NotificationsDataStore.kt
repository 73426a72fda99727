/*
 * Data-layer contract for fetching the notification list and marking one notification as read by
 * id.
 */
package com.garvino.engazcrm.data.repository.notification

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.notifications.NotificationEntity

import io.reactivex.rxjava3.core.Observable

interface NotificationsDataStore {

    fun getNotificationsList(): Observable<List<NotificationEntity>>

    /**
     * The result is a generic BaseResponseEntity rather than the updated notification.
     */
    fun markAsRead(notificationId: Int): Observable<BaseResponseEntity>
}
