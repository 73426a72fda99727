/*
 * Supplies CompanyService for Koin by passing the interface class to RetrofitClient.create,
 * without touching the scope or parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.CompanyService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyServiceDefinition : Function2<Scope, DefinitionParameters, CompanyService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CompanyService {
        return RetrofitClient.create(CompanyService::class.java)
    }
}
