/*
 * Retrofit endpoints for notifications. One lists them without paging, in the
 * JsonArrayResponseWrapper type. The other marks a single notification as seen through a GET that
 * carries its id in the path.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.notifications.NotificationModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface NotificationsService {
    @GET("notification/seen/{notification_id}")
    fun markAsRead(
        @Path("notification_id") notificationId: Int,
    ): Observable<BaseResponseModel>

    @GET("client/notifications/list")
    fun getNotifications(): Observable<JsonArrayResponseWrapper<NotificationModel>>
}
