/*
 * Supplies LoginService for Koin by handing the interface class to RetrofitClient.create, without
 * reading the scope or parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.LoginService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginServiceDefinition : Function2<Scope, DefinitionParameters, LoginService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): LoginService {
        return RetrofitClient.create(LoginService::class.java)
    }
}
