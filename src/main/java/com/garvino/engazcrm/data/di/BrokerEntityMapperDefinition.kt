/*
 * Builds a BrokerEntityMapper for Koin with no dependencies, so both the scope and the definition
 * parameters are ignored.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.brokers.BrokerEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrokerEntityMapperDefinition : Function2<Scope, DefinitionParameters, BrokerEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BrokerEntityMapper()
}
