/*
 * Constructs a VehicleTypeEntityMapper for Koin with no arguments, taking nothing from the scope
 * and ignoring the definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.vehicleType.VehicleTypeEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleTypeEntityMapperDefinition : Lambda<VehicleTypeEntityMapper>(2), (Scope, DefinitionParameters) -> VehicleTypeEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleTypeEntityMapper {
        return VehicleTypeEntityMapper()
    }
}
