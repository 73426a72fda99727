/*
 * Reads notifications from the remote data store and maps each entity to a domain Notification. It
 * also marks one notification as read, turning the response status into completion or an error.
 * Both methods use getRemoteDataStore.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.mappers.notification.NotificationEntityMapper
import com.garvino.engazcrm.data.store.notifications.NotificationsDataStoreFactory
import com.garvino.engazcrm.domain.models.notifications.Notification
import com.garvino.engazcrm.domain.repository.NotificationsRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class NotificationsDataRepoImpl(
    private val dataStoreFactory: NotificationsDataStoreFactory,
    private val notificationMapper: NotificationEntityMapper
) :
    NotificationsRepository {

    override fun getNotificationsList(): Observable<List<Notification>> {
        // Each emitted list is mapped element by element, keeping its order. An empty list gives
        // an empty list, and errors pass through.
        return dataStoreFactory.getRemoteDataStore().getNotificationsList()
            .map { raw ->
                raw.map { notificationMapper.mapToDomain(it) }
            }
    }

    override fun markAsRead(notificationId: Int): Completable {
        return dataStoreFactory.getRemoteDataStore().markAsRead(notificationId)
            .flatMapCompletable {
                // Only an explicit true status completes. False or null becomes an UNKNOWN
                // GarvinoException, so callers cannot tell the two cases apart.
                if (it.status == true) {
                    Completable.complete()
                } else {
                    Completable.error(GarvinoException(GarvinoException.ExceptionType.UNKNOWN, Throwable()))
                }
            }
    }
}
