/*
 * Supplies UserService for Koin by handing the interface class to RetrofitClient.create, without
 * reading the scope or parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.UserService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserServiceDefinition : Function2<Scope, DefinitionParameters, UserService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserService {
        return RetrofitClient.create(UserService::class.java)
    }
}
