/*
 * Builds a CommunicationWayDataStoreFactory for Koin by resolving a CommunicationWayDataStore from
 * the requesting scope, ignoring the definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayDataStore
import com.garvino.engazcrm.data.store.communicationway.CommunicationWayDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommunicationWayDataStoreFactoryDefinition :
    (Scope, DefinitionParameters) -> CommunicationWayDataStoreFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunicationWayDataStoreFactory {
        // Koin throws here if the scope has no CommunicationWayDataStore binding, so that binding
        // must be registered.
        return CommunicationWayDataStoreFactory(
            scope.get<CommunicationWayDataStore>()
        )
    }
}
