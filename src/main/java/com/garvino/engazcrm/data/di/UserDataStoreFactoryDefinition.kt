/*
 * Supplies Koin with a UserDataStoreFactory that wraps the UserDataStore resolved from the scope,
 * so the factory sees only the abstract store type.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.user.UserDataStore
import com.garvino.engazcrm.data.store.user.UserDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserDataStoreFactoryDefinition : Function2<Scope, DefinitionParameters, UserDataStoreFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataStoreFactory = UserDataStoreFactory(
      scope.get<UserDataStore>()
    )
}
