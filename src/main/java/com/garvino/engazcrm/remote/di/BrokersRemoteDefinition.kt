/*
 * Builds a BrokersRemoteImpl for Koin by pulling its service and mapper from the calling scope;
 * the definition parameters go unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.BrokersRemoteImpl
import com.garvino.engazcrm.remote.mappers.brokers.BrokerModelMapper
import com.garvino.engazcrm.remote.service.BrokersService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrokersRemoteDefinition : Function2<Scope, DefinitionParameters, BrokersRemoteImpl> {
    override fun invoke(scope: Scope, it: DefinitionParameters): BrokersRemoteImpl {
        // The service is passed first and the mapper second, and each scope.get fails if its type
        // has no Koin definition.
        return BrokersRemoteImpl(
            scope.get<BrokersService>(),
            scope.get<BrokerModelMapper>()
        )
    }
}
