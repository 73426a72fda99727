/*
 * Builds a VehicleTypeRemoteImpl for Koin from the vehicle type service and its list mapper
 * registered in the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.VehicleTypeRemoteImpl
import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeListModelMapper
import com.garvino.engazcrm.remote.service.VehicleTypeService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class VehicleTypeRemoteFactory : (Scope, DefinitionParameters) -> VehicleTypeRemoteImpl {
    /**
     * Dependencies are resolved at call time, so a missing definition surfaces only when this
     * factory runs.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VehicleTypeRemoteImpl(
        scope.get<VehicleTypeService>(),
        scope.get<VehicleTypeListModelMapper>()
    )
}
