/*
 * Supplies ChannelService for Koin by asking RetrofitClient to create it from the interface class,
 * using neither the scope nor the parameters.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.ChannelService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelServiceDefinition : Function2<Scope, DefinitionParameters, ChannelService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChannelService {
        return RetrofitClient.create(ChannelService::class.java)
    }
}
