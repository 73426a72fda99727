/*
 * Loads the notification list and marks single notifications as read through NotificationsService.
 * The list reply is unwrapped from its list field, and each item is mapped to a
 * NotificationEntity. A read mark is mapped to a BaseResponseEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.notifications.NotificationEntity
import com.garvino.engazcrm.data.repository.notification.NotificationsRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.notification.NotificationModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.NotificationsService
import io.reactivex.rxjava3.core.Observable

class NotificationsRemoteImpl(
    private val notificationsService: NotificationsService,
    private val notificationMapper: NotificationModelMapper,
    private val baseResponseModelMapper: BaseResponseModelMapper
) : NotificationsRemote {

    override fun getNotificationsList(): Observable<List<NotificationEntity>> {
        return notificationsService.getNotifications()
            .map {
                val list = it.list
                // Both a null and an empty list give emptyList, so subscribers always get a list,
                // never null. A list of three items maps to three entities in the same order.
                if (list.isNullOrEmpty())
                    emptyList()
                else
                    list.map { result ->
                        notificationMapper.mapFromModel(result)
                    }


            }.adaptExceptionError()
    }


    override fun markAsRead(notificationId: Int): Observable<BaseResponseEntity> {
        // The id goes straight to the service, and the reply is mapped by method reference with
        // the shared BaseResponseModelMapper.
        return notificationsService.markAsRead(notificationId)
            .map(baseResponseModelMapper::mapFromModel)
    }
}
