/*
 * Assembles a ClientInfoViewMapper from three mappers resolved out of the Koin scope:
 * ProjectViewMapper, VehicleInfoViewMapper and MobileViewMapper.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.VehicleInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientInfoViewMapperDefinition : Function2<Scope, DefinitionParameters, ClientInfoViewMapper> {
    /**
     * Named arguments bind each resolved mapper to its parameter whatever the constructor order. A
     * missing Koin definition for any of the three makes the call fail, and parameters goes
     * unused.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ClientInfoViewMapper(
        projectViewMapper = scope.get<ProjectViewMapper>(),
        vehicleInfoViewMapper = scope.get<VehicleInfoViewMapper>(),
        mobileViewMapper = scope.get<MobileViewMapper>(),
    )
}
