/*
 * Koin definition that builds a LoginDataStoreFactory around the LoginDataStore resolved from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.login.LoginDataStore
import com.garvino.engazcrm.data.store.login.LoginDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginDataStoreFactoryDefinition : Function2<Scope, DefinitionParameters, LoginDataStoreFactory> {
    /**
     * The store is looked up by the LoginDataStore type, so the module's binding for that type
     * decides which store is used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginDataStoreFactory(scope.get<LoginDataStore>())

}
