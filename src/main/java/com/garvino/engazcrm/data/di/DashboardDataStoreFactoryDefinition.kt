/*
 * Provides Koin with a DashboardDataStoreFactory that wraps the DashboardDataStore resolved from
 * the scope; which concrete store that is depends on how DashboardDataStore is bound.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.dashboard.DashboardDataStore
import com.garvino.engazcrm.data.store.dashboard.DashboardDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DashboardDataStoreFactoryDefinition : Function2<Scope, DefinitionParameters, DashboardDataStoreFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardDataStoreFactory = DashboardDataStoreFactory(
      scope.get<DashboardDataStore>()
    )
}
