/*
 * Assembles a DashboardDataRepoImpl for Koin from three scope lookups: the dashboard data store
 * factory, the counter mapper and the PreferencesHelper.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.DashboardDataRepoImpl
import com.garvino.engazcrm.data.mappers.dashbboard.DashboardCounterEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.dashboard.DashboardDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DashboardDataRepoImplDefinition : Function2<Scope, DefinitionParameters, DashboardDataRepoImpl> {
    /**
     * The lookups follow the constructor's parameter order; if any of the three types lacks a
     * definition, Koin throws before the repository exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardDataRepoImpl = DashboardDataRepoImpl(
      scope.get<DashboardDataStoreFactory>(),
        scope.get<DashboardCounterEntityMapper>(),
        scope.get<PreferencesHelper>()
    )
}
