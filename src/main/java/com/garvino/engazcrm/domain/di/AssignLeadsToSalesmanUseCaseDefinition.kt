/*
 * Builds an AssignLeadsToSalesmanUseCase by resolving its two collaborators from a Koin scope.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.user.AssignLeadsToSalesmanUseCase
import com.garvino.engazcrm.domain.repository.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * As a function object, it can be handed to Koin directly wherever a definition lambda is
 * expected.
 */
internal object AssignLeadsToSalesmanUseCaseDefinition: (Scope, DefinitionParameters) -> AssignLeadsToSalesmanUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): AssignLeadsToSalesmanUseCase =
        AssignLeadsToSalesmanUseCase(scope.get<PostExecutionThread>(), scope.get<UserRepository>())
}
