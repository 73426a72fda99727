/*
 * Supplies Koin with a VehicleModelEntityMapper built through its no-argument constructor; nothing
 * is resolved from the scope and the definition parameters are not read.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.vehicleModel.VehicleModelEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleModelEntityMapperDefinition : Lambda<VehicleModelEntityMapper>(2), (Scope, DefinitionParameters) -> VehicleModelEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleModelEntityMapper {
        return VehicleModelEntityMapper()
    }
}
