/*
 * Creates a GetNotificationListUseCase, pulling its PostExecutionThread and
 * NotificationsRepository from the Koin scope.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.notification.GetNotificationListUseCase
import com.garvino.engazcrm.domain.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetNotificationListUseCaseDefinition: (Scope, DefinitionParameters) -> GetNotificationListUseCase {
    /**
     * Arguments reach the constructor by position, thread first and then repository; the
     * DefinitionParameters are not read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetNotificationListUseCase =
        GetNotificationListUseCase(scope.get<PostExecutionThread>(), scope.get<NotificationsRepository>())
}
