/*
 * Builds a NotificationsViewModel from a use case that lists notifications, one that marks a
 * notification as read, and a notification view mapper, each resolved from the Koin scope by type.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.notification.GetNotificationListUseCase
import com.garvino.engazcrm.domain.interactors.notification.MarkNotificationAsReadUseCase
import com.garvino.engazcrm.presentation.mappers.notification.NotificationViewMapper
import com.garvino.engazcrm.presentation.viewmodels.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsViewModelFactory {
    /**
     * Any DefinitionParameters given at injection are dropped, and only scope registrations feed
     * this constructor.
     */
    val module: Scope.(DefinitionParameters) -> NotificationsViewModel = {
        val getNotificationListUseCase: GetNotificationListUseCase = get()
        val markNotificationAsReadUseCase: MarkNotificationAsReadUseCase = get()
        val mapper: NotificationViewMapper = get()
        NotificationsViewModel(getNotificationListUseCase, markNotificationAsReadUseCase, mapper)
    }
}
