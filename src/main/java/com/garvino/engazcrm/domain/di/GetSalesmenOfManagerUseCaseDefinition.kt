/*
 * Builds a GetSalesmenOfManagerUseCase using the scope's PostExecutionThread and UserRepository.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.user.GetSalesmenOfManagerUseCase
import com.garvino.engazcrm.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Because it implements the two-argument function type, this object can stand in for a definition
 * lambda wherever Koin expects one.
 */
internal object GetSalesmenOfManagerUseCaseDefinition: (Scope, DefinitionParameters) -> GetSalesmenOfManagerUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetSalesmenOfManagerUseCase =
        GetSalesmenOfManagerUseCase(scope.get<PostExecutionThread>(), scope.get<UserRepository>())
}
