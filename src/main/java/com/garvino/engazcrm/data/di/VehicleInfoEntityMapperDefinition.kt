/*
 * Gives Koin a VehicleInfoEntityMapper made by its no-argument constructor each time this
 * definition runs, with the scope and parameters left unused.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.VehicleInfoEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VehicleInfoEntityMapperDefinition : Lambda<VehicleInfoEntityMapper>(2), (Scope, DefinitionParameters) -> VehicleInfoEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): VehicleInfoEntityMapper {
        return VehicleInfoEntityMapper()
    }
}
