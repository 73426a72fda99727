/*
 * Koin definition for RegionsService, created through RetrofitClient from the interface's class.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.RegionsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegionsServiceProvider : (Scope, DefinitionParameters) -> RegionsService {
    /**
     * Ignores both arguments, so resolving it never depends on scope contents or parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegionsService =
        RetrofitClient.create(RegionsService::class.java)
}
