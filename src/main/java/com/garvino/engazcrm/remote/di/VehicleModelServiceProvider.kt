/*
 * Supplies VehicleModelService to Koin through RetrofitClient, passing the interface's Java class.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.VehicleModelService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelServiceProvider : (Scope, DefinitionParameters) -> VehicleModelService {
    /**
     * The scope and parameters are unused, so no other definitions or arguments are required.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelService =
        RetrofitClient.create(VehicleModelService::class.java)
}
