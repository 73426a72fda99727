/*
 * Serves the notification list as a use case: it hands the repository's observable to the
 * ObservableUseCase base class, which receives the PostExecutionThread, and adds no other logic.
 */
package com.garvino.engazcrm.domain.interactors.notification

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.notifications.Notification
import com.garvino.engazcrm.domain.repository.NotificationsRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Get list of notifications
 */
class GetNotificationListUseCase(
    postExecutionThread: PostExecutionThread,
    private val notificationsRepository: NotificationsRepository
) : ObservableUseCase<List<Notification>, Any>(postExecutionThread) {

    /**
     * Params are never read, so null or any value returns the same getNotificationsList stream
     * from the repository.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<List<Notification>> {
        return notificationsRepository.getNotificationsList()
    }
}
