/*
 * Supplies ClientService for Koin by handing the interface class to RetrofitClient.create; the
 * scope and parameters are never read.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.ClientService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientServiceDefinition : Function2<Scope, DefinitionParameters, ClientService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ClientService {
        return RetrofitClient.create(ClientService::class.java)
    }
}
