/*
 * Constructs a GetVehicleModelUseCase from a scope-provided PostExecutionThread and
 * VehicleModelRepository.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.vehicleModel.GetVehicleModelUseCase
import com.garvino.engazcrm.domain.repository.VehicleModelRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetVehicleModelUseCaseDefinition: (Scope, DefinitionParameters) -> GetVehicleModelUseCase {
    /**
     * Dependencies are looked up on each call to invoke, so the instances received follow the
     * scope's current bindings for those types.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetVehicleModelUseCase =
            GetVehicleModelUseCase(scope.get<PostExecutionThread>(), scope.get<VehicleModelRepository>())
}
