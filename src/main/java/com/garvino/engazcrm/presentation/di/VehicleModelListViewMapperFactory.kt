/*
 * Koin definition that builds a VehicleModelListViewMapper around a VehicleModelViewMapper
 * resolved from the calling scope; that element mapper is itself supplied by
 * VehicleModelViewMapperFactory.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelListViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleModel.VehicleModelViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelListViewMapperFactory : Function2<Scope, DefinitionParameters, VehicleModelListViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelListViewMapper {
        // Resolution fails here if no VehicleModelViewMapper definition is reachable from this
        // scope.
        val vehicleModelViewMapper: VehicleModelViewMapper = scope.get()
        return VehicleModelListViewMapper(vehicleModelViewMapper)
    }
}
