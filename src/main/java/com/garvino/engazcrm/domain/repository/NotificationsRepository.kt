/*
 * Declares fetching notifications as a list and marking one as read by its Int id, which only
 * completes.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.notifications.Notification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface NotificationsRepository {

    fun getNotificationsList(): Observable<List<Notification>>

    fun markAsRead(notificationId: Int): Completable
}
