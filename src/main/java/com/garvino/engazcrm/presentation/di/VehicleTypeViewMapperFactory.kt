/*
 * Koin definition that creates a VehicleTypeViewMapper with no dependencies;
 * VehicleTypeListViewMapperFactory resolves it.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleTypeViewMapperFactory : Function2<Scope, DefinitionParameters, VehicleTypeViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleTypeViewMapper {
        return VehicleTypeViewMapper()
    }
}
