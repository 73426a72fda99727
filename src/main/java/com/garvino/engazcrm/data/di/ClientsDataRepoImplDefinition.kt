/*
 * Supplies Koin with a ClientsDataRepoImpl, assembled from the clients data store factory and
 * eight entity mappers, each looked up by type in the requesting scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.ClientsDataRepoImpl
import com.garvino.engazcrm.data.mappers.SearchParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddActionParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.AddClientParamsEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInfoEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientInputEntityMapper
import com.garvino.engazcrm.data.mappers.clients.ClientListEntityMapper
import com.garvino.engazcrm.data.store.clients.ClientsDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Has Koin's definition signature: it takes the resolving scope and the call parameters and
 * returns the built repository.
 */
object ClientsDataRepoImplDefinition : Function2<Scope, DefinitionParameters, ClientsDataRepoImpl> {
    /**
     * Arguments are positional and each get is typed, so the sequence must follow the
     * constructor's parameter order or the call will not compile; a missing definition for any of
     * the nine types makes the whole construction throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientsDataRepoImpl = ClientsDataRepoImpl(
      scope.get<ClientsDataStoreFactory>(),
        scope.get<ClientListEntityMapper>(),
        scope.get<SearchParamsEntityMapper>(),
        scope.get<ClientInfoEntityMapper>(),
        scope.get<ClientInputEntityMapper>(),
        scope.get<AddClientParamsEntityMapper>(),
        scope.get<AddActionParamsEntityMapper>(),
        scope.get<AddClientEntityMapper>(),
        scope.get<ClientEntityMapper>()
    )
}
