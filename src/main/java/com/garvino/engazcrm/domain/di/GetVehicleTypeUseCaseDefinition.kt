/*
 * Builds a GetVehicleTypeUseCase from the PostExecutionThread and VehicleTypeRepository held by
 * the Koin scope.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.vehicleType.GetVehicleTypeUseCase
import com.garvino.engazcrm.domain.repository.VehicleTypeRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It is internal, so only this module can register or call it as a definition factory.
 */
internal object GetVehicleTypeUseCaseDefinition: (Scope, DefinitionParameters) -> GetVehicleTypeUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetVehicleTypeUseCase =
            GetVehicleTypeUseCase(scope.get<PostExecutionThread>(), scope.get<VehicleTypeRepository>())
}
