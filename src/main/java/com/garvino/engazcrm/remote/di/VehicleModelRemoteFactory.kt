/*
 * Builds a VehicleModelRemoteImpl for Koin from the vehicle model service and its list mapper
 * registered in the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.VehicleModelRemoteImpl
import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelListModelMapper
import com.garvino.engazcrm.remote.service.VehicleModelService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class VehicleModelRemoteFactory : (Scope, DefinitionParameters) -> VehicleModelRemoteImpl {
    /**
     * Each dependency is looked up on every call, and the supplied parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = VehicleModelRemoteImpl(
        scope.get<VehicleModelService>(),
        scope.get<VehicleModelListModelMapper>()
    )
}
