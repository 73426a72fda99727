/*
 * Builds ClientInfoModelMapperV2 from three mappers resolved out of the Koin scope, which must
 * already hold definitions for them.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapperV2
import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import com.garvino.engazcrm.remote.mappers.clients.VehicleInfoModelMapper
import com.garvino.engazcrm.remote.mappers.project.ProjectModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientInfoModelMapperV2Provider : (Scope, DefinitionParameters) -> ClientInfoModelMapperV2 {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientInfoModelMapperV2 {
        // Argument order follows the constructor: project, then vehicle info, then mobile mapper;
        // a missing definition makes the scope lookup throw.
        return ClientInfoModelMapperV2(
            scope.get<ProjectModelMapper>(),
            scope.get<VehicleInfoModelMapper>(),
            scope.get<MobileModelMapper>()
        )
    }
}
