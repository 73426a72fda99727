/*
 * Koin definition that hands the VehicleTypeService class to RetrofitClient to get its
 * implementation.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.VehicleTypeService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleTypeServiceProvider : (Scope, DefinitionParameters) -> VehicleTypeService {
    /**
     * Neither argument is read; the result depends only on RetrofitClient and the class token.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleTypeService =
        RetrofitClient.create(VehicleTypeService::class.java)
}
