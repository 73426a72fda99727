/*
 * Koin definition that creates a VehicleModelViewMapper with no dependencies;
 * VehicleModelListViewMapperFactory resolves it.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelViewMapperFactory : Function2<Scope, DefinitionParameters, VehicleModelViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelViewMapper {
        return VehicleModelViewMapper()
    }
}
