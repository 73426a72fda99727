/*
 * Supplies a GetUserInfoUseCase built from the PostExecutionThread and UserRepository resolved in
 * the Koin scope.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUserInfoUseCaseDefinition: (Scope, DefinitionParameters) -> GetUserInfoUseCase {
    /**
     * No parameters are consumed, and a missing binding for either type makes the scope lookup
     * throw.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetUserInfoUseCase =
            GetUserInfoUseCase(scope.get<PostExecutionThread>(), scope.get<UserRepository>())
}
