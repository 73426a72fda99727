/*
 * Koin definition that creates a LoginRemoteDataStore wrapping the LoginRemote resolved from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.login.LoginRemote
import com.garvino.engazcrm.data.store.login.LoginRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, LoginRemoteDataStore> {
    /**
     * A LoginRemote must be registered in the same Koin graph, or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginRemoteDataStore(scope.get<LoginRemote>())
}
