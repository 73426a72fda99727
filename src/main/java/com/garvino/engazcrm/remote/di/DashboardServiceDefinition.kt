/*
 * Supplies DashboardService for Koin by handing its interface class to RetrofitClient.create,
 * leaving the scope and definition parameters unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.DashboardService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardServiceDefinition : Function2<Scope, DefinitionParameters, DashboardService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DashboardService {
        return RetrofitClient.create(DashboardService::class.java)
    }
}
