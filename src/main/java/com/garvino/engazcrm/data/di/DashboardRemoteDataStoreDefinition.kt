/*
 * Builds a DashboardRemoteDataStore for Koin by resolving a DashboardRemote from the requesting
 * scope and passing it straight into the constructor, with no other dependencies.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.dashboard.DashboardRemote
import com.garvino.engazcrm.data.store.dashboard.DashboardRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DashboardRemoteDataStoreDefinition : Function2<Scope, DefinitionParameters, DashboardRemoteDataStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardRemoteDataStore =
        DashboardRemoteDataStore(
           scope.get<DashboardRemote>()
        )
}
