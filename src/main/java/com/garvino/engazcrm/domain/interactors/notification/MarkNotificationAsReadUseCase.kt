/*
 * Marks one notification as read through the repository, as a CompletableUseCase whose input is
 * the nested Params holding the notification id.
 */
package com.garvino.engazcrm.domain.interactors.notification

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.NotificationsRepository
import io.reactivex.rxjava3.core.Completable

class MarkNotificationAsReadUseCase(
    schedulerThread: PostExecutionThread,
    private val notificationsRepository: NotificationsRepository
) : CompletableUseCase<MarkNotificationAsReadUseCase.Params>(schedulerThread) {

    public override fun buildUseCaseCompletable(params: Params?): Completable {
        // A null params throws IllegalArgumentException right here, before any Completable exists.
        // Otherwise the id goes through unchecked, so zero or negative ids reach the repository,
        // e.g. Params(7) calls markAsRead(7).
        return params?.NotificationId?.let { notificationsRepository.markAsRead(it) }
            ?: throw IllegalArgumentException("Params can't be null")
    }

    data class Params(
        val NotificationId: Int
    ) {

        companion object {
            /**
             * Wraps the id in Params without any validation.
             */
            fun forCompany(notificationId: Int): Params {
                return Params(notificationId)
            }
        }
    }
}
