/*
 * Constructs a GetManagerDashboardAsSalesUseCase from the PostExecutionThread and
 * DashboardRepository found in the given Koin scope.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.dashboard.GetManagerDashboardAsSalesUseCase
import com.garvino.engazcrm.domain.repository.DashboardRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetManagerDashboardAsSalesUseCaseDefinition: (Scope, DefinitionParameters) -> GetManagerDashboardAsSalesUseCase {
    /**
     * Every call builds a new instance; whether it is shared depends on how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetManagerDashboardAsSalesUseCase =
        GetManagerDashboardAsSalesUseCase(scope.get<PostExecutionThread>(), scope.get<DashboardRepository>())
}
