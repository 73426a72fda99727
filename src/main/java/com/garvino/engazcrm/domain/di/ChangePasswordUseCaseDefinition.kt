/*
 * Supplies Koin with a ChangePasswordUseCase wired to the scope's PostExecutionThread and
 * UserRepository.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.user.ChangePasswordUseCase
import com.garvino.engazcrm.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordUseCaseDefinition: (Scope, DefinitionParameters) -> ChangePasswordUseCase {
    /**
     * The parameters argument is ignored, so callers cannot override either dependency at
     * injection time.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): ChangePasswordUseCase =
        ChangePasswordUseCase(scope.get<PostExecutionThread>(), scope.get<UserRepository>())
}
