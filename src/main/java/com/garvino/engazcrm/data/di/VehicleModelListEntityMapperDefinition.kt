/*
 * Wires a VehicleModelListEntityMapper for Koin around whatever VehicleModelEntityMapper the same
 * scope returns, so the two definitions must be reachable together.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelEntityMapper
import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleModelListEntityMapperDefinition : Lambda<VehicleModelListEntityMapper>(2), (Scope, DefinitionParameters) -> VehicleModelListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleModelListEntityMapper {
        // Koin throws here if no VehicleModelEntityMapper definition is reachable from this scope.
        val mapper: VehicleModelEntityMapper = scope.get()
        return VehicleModelListEntityMapper(mapper)
    }
}
