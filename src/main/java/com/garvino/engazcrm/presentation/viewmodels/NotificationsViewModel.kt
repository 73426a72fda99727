/*
 * Backs a notifications screen with two separately observed live data. fetchData loads the list
 * and publishes each item mapped to a view model. markNotificationAsRead sends the read request
 * and, on success, publishes the list position the caller passed rather than the notification id.
 * getLastNotificationOpened reads that stored position back.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.notification.GetNotificationListUseCase
import com.garvino.engazcrm.domain.interactors.notification.MarkNotificationAsReadUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mappers.notification.NotificationViewMapper
import com.garvino.engazcrm.presentation.models.notifications.NotificationView
import io.reactivex.rxjava3.kotlin.subscribeBy

class NotificationsViewModel(
    private val getNotificationListUseCase: GetNotificationListUseCase,
    private val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase,
    private val notificationMapper: NotificationViewMapper
) : BaseViewModel() {

    private val notificationsLiveData: MutableResourceLiveData<List<NotificationView>> = MutableResourceLiveData()
    private val readNotificationLiveData: MutableResourceLiveData<Int> = MutableResourceLiveData()

    fun observeOnNotifications(owner: LifecycleOwner, observer: NetworkObserver<List<NotificationView>>) {
        notificationsLiveData.observe(owner, observer)
    }

    fun observeOnReadNotifications(owner: LifecycleOwner, observer: NetworkObserver<Int>) {
        readNotificationLiveData.observe(owner, observer)
    }

    fun fetchData() {
        notificationsLiveData.loading()
        // Each emission replaces the published list with a freshly mapped one. A second call to
        // fetchData adds another subscription instead of replacing the first.
        addDisposable(getNotificationListUseCase.getObservable().subscribeBy(
                onError = {
                    it.printStackTrace()
                    notificationsLiveData.error(it)
                },
                onNext = { list -> notificationsLiveData.success(list.map { notificationMapper.mapToPresentation(it) }) }
        ))
    }

    /**
     * Only notificationId reaches the use case, and position is echoed back on success. For
     * example, marking id 42 at position 3 publishes 3.
     */
    fun markNotificationAsRead(notificationId: Int, position: Int) {
        readNotificationLiveData.loading()
        addDisposable(markNotificationAsReadUseCase.getCompletable(MarkNotificationAsReadUseCase.Params(notificationId))
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            readNotificationLiveData.error(it)
                        },
                        onComplete = {
                            readNotificationLiveData.success(position)
                        }
                ))
    }

    /**
     * This returns null while nothing has been stored. After a successful mark it returns the
     * position that was passed in.
     */
    fun getLastNotificationOpened(): Int? {
        return readNotificationLiveData.getValue()?.values
    }
}
