/*
 * Creates a ClientsRemoteDataStore for Koin, wrapping the ClientsRemote resolved from the current
 * scope, so the remote layer's binding decides what the store talks to.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.clients.ClientsRemote
import com.garvino.engazcrm.data.store.clients.ClientsRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClientsRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, ClientsRemoteDataStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientsRemoteDataStore = ClientsRemoteDataStore(
      scope.get<ClientsRemote>()
    )
}
