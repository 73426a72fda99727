/*
 * Reads notifications and marks them read by delegating each call to a NotificationsRemote. It
 * returns the remote's Observables without mapping, caching or error handling at this layer.
 */
package com.garvino.engazcrm.data.store.notifications

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.notifications.NotificationEntity
import com.garvino.engazcrm.data.repository.notification.NotificationsDataStore
import com.garvino.engazcrm.data.repository.notification.NotificationsRemote
import io.reactivex.rxjava3.core.Observable

class NotificationsRemoteDataStore(private val notificationsRemote: NotificationsRemote) : NotificationsDataStore {
    /**
     * The list is returned as the remote gives it; no copy is made at this layer.
     */
    override fun getNotificationsList(): Observable<List<NotificationEntity>> {
        return notificationsRemote.getNotificationsList()
    }

    /**
     * notificationId is forwarded as given, with no check that it matches a listed notification;
     * the result is the remote's BaseResponseEntity stream.
     */
    override fun markAsRead(notificationId: Int): Observable<BaseResponseEntity> {
        return notificationsRemote.markAsRead(notificationId)
    }
}
