/*
 * Koin definition that wraps the CommunicationWayRemote found in the calling scope in a new
 * CommunicationWayRemoteDataStore, without using the parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayRemote
import com.garvino.engazcrm.data.store.communicationway.CommunicationWayRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommunicationWayRemoteDataStoreDefinition : (Scope, DefinitionParameters) -> CommunicationWayRemoteDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunicationWayRemoteDataStore {
        // A missing CommunicationWayRemote binding makes Koin throw when this definition is
        // resolved.
        return CommunicationWayRemoteDataStore(
            scope.get<CommunicationWayRemote>()
        )
    }
}
