/*
 * Builds a CommunicationWayRemoteImpl for Koin from two dependencies resolved in the calling
 * scope, ignoring the definition parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.CommunicationWayRemoteImpl
import com.garvino.engazcrm.remote.mappers.communicationway.CommunicationWayModelMapper
import com.garvino.engazcrm.remote.service.CommunicationWayService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunicationWayRemoteDefinition : Function2<Scope, DefinitionParameters, CommunicationWayRemoteImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CommunicationWayRemoteImpl {
        // The service goes in first and the mapper second; if either type lacks a Koin definition,
        // the matching scope.get fails before the constructor runs.
        return CommunicationWayRemoteImpl(
            scope.get<CommunicationWayService>(),
            scope.get<CommunicationWayModelMapper>()
        )
    }
}
