/*
 * Creates a MarkNotificationAsReadUseCase wired to the scope's PostExecutionThread and
 * NotificationsRepository, the same repository type the notification list definition uses.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.notification.MarkNotificationAsReadUseCase
import com.garvino.engazcrm.domain.repository.NotificationsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MarkNotificationAsReadUseCaseDefinition: (Scope, DefinitionParameters) -> MarkNotificationAsReadUseCase {
    /**
     * The params argument is there only to fit the function type and is never read.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MarkNotificationAsReadUseCase =
        MarkNotificationAsReadUseCase(scope.get<PostExecutionThread>(), scope.get<NotificationsRepository>())
}
