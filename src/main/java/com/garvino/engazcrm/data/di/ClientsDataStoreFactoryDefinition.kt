/*
 * Gives Koin a ClientsDataStoreFactory built around whatever ClientsDataStore the scope resolves;
 * the factory receives the abstract data store type, not a concrete remote class.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.clients.ClientsDataStore
import com.garvino.engazcrm.data.store.clients.ClientsDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClientsDataStoreFactoryDefinition : Function2<Scope, DefinitionParameters, ClientsDataStoreFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientsDataStoreFactory = ClientsDataStoreFactory(
      scope.get<ClientsDataStore>(),
        )
}
