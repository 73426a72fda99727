/*
 * Builds a RegionsRemoteImpl for Koin from a service and a mapper resolved in the calling scope,
 * ignoring the parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.RegionsRemoteImpl
import com.garvino.engazcrm.remote.mappers.regions.RegionModelMapper
import com.garvino.engazcrm.remote.service.RegionsService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegionsRemoteDefinition : Function2<Scope, DefinitionParameters, RegionsRemoteImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegionsRemoteImpl {
        // The constructor takes the service before the mapper, and a missing Koin definition for
        // either makes scope.get fail.
        return RegionsRemoteImpl(
            scope.get<RegionsService>(),
            scope.get<RegionModelMapper>()
        )
    }
}
