/*
 * Supplies a new VehicleInfoViewMapper with no dependencies; ClientInfoViewMapperDefinition
 * resolves this type from its Koin scope when building ClientInfoViewMapper.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.VehicleInfoViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleInfoViewMapperDefinition : Function2<Scope, DefinitionParameters, VehicleInfoViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = VehicleInfoViewMapper()
}
