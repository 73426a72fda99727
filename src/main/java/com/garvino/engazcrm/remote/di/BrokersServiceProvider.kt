/*
 * Koin definition that obtains BrokersService from RetrofitClient instead of constructing it
 * directly.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.BrokersService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrokersServiceProvider : (Scope, DefinitionParameters) -> BrokersService {
    /**
     * Scope and parameters are ignored, so callers pass nothing when resolving it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrokersService =
        RetrofitClient.create(BrokersService::class.java)
}
