/*
 * Wires a VehicleTypeListEntityMapper for Koin around whatever VehicleTypeEntityMapper the same
 * scope returns, so both definitions must be reachable together.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleTypeListEntityMapperDefinition : Lambda<VehicleTypeListEntityMapper>(2), (Scope, DefinitionParameters) -> VehicleTypeListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleTypeListEntityMapper {
        // Koin throws here if no VehicleTypeEntityMapper definition is reachable from this scope.
        val mapper: VehicleTypeEntityMapper = scope.get()
        return VehicleTypeListEntityMapper(mapper)
    }
}
