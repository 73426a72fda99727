/*
 * Koin definition that creates a BrokerViewMapper with no dependencies, so it needs nothing else
 * registered in the scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.brokers.BrokerViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrokerViewMapperFactory : Function2<Scope, DefinitionParameters, BrokerViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrokerViewMapper {
        return BrokerViewMapper()
    }
}
