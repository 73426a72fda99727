/*
 * Supplies DeviceService for Koin through RetrofitClient.create with the interface class; neither
 * the scope nor the parameters argument is read.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.DeviceService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceServiceDefinition : Function2<Scope, DefinitionParameters, DeviceService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceService {
        return RetrofitClient.create(DeviceService::class.java)
    }
}
