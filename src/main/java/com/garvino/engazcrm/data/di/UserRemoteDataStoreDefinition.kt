/*
 * Constructs a UserRemoteDataStore for Koin around the UserRemote found in the requesting scope;
 * lookup fails with an exception if UserRemote has no definition.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.user.UserRemote
import com.garvino.engazcrm.data.store.user.UserRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, UserRemoteDataStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRemoteDataStore = UserRemoteDataStore(
      scope.get<UserRemote>()
    )
}
