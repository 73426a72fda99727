/*
 * Supplies SmsService for Koin through RetrofitClient.create with the interface class, without
 * reading the scope or the parameters argument.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.SmsService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SmsServiceDefinition : Function2<Scope, DefinitionParameters, SmsService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SmsService {
        return RetrofitClient.create(SmsService::class.java)
    }
}
