/*
 * Koin definition that builds BrandService through RetrofitClient.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.BrandService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandServiceProvider : (Scope, DefinitionParameters) -> BrandService {
    /**
     * Both scope and parameters go unused; the service is derived only from its class token.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandService =
        RetrofitClient.create(BrandService::class.java)
}
