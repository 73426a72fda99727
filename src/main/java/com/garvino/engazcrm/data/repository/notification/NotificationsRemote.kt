/*
 * Remote contract mirroring NotificationsDataStore: list notifications and mark one read by its
 * integer id.
 */
package com.garvino.engazcrm.data.repository.notification

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.notifications.NotificationEntity

import io.reactivex.rxjava3.core.Observable

interface NotificationsRemote {

    fun getNotificationsList(): Observable<List<NotificationEntity>>

    /**
     * Returns only the generic response wrapper, so callers must refetch the list to see changes.
     */
    fun markAsRead(notificationId: Int): Observable<BaseResponseEntity>
}
