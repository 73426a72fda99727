/*
 * Koin definition that creates a CompanyRemoteDataStore wrapping the CompanyRemote resolved from
 * the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.company.CompanyRemote
import com.garvino.engazcrm.data.store.company.CompanyRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, CompanyRemoteDataStore> {
    /**
     * Whatever implementation the module binds to the CompanyRemote type is what this store
     * receives.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CompanyRemoteDataStore(scope.get<CompanyRemote>())
}
