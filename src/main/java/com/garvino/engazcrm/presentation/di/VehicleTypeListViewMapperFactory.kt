/*
 * Koin definition that builds a VehicleTypeListViewMapper around a VehicleTypeViewMapper resolved
 * from the calling scope; that element mapper is itself supplied by VehicleTypeViewMapperFactory.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeListViewMapper
import com.garvino.engazcrm.presentation.mappers.vehicleType.VehicleTypeViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleTypeListViewMapperFactory : Function2<Scope, DefinitionParameters, VehicleTypeListViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleTypeListViewMapper {
        // Resolution fails here if no VehicleTypeViewMapper definition is reachable from this
        // scope.
        val vehicleTypeViewMapper: VehicleTypeViewMapper = scope.get()
        return VehicleTypeListViewMapper(vehicleTypeViewMapper)
    }
}
