/*
 * Builds a CheckedInLocationRemoteDataStore for Koin by resolving a CheckedLocationInRemote from
 * the calling scope and passing it to the constructor; Koin throws if that type has no definition.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedLocationInRemote
import com.garvino.engazcrm.data.store.checkedinlocation.CheckedInLocationRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CheckedInLocationRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, CheckedInLocationRemoteDataStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckedInLocationRemoteDataStore = CheckedInLocationRemoteDataStore(
      scope.get<CheckedLocationInRemote>()
    )
}
