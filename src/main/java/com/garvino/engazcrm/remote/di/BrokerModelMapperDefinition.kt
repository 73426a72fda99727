/*
 * Builds a BrokerModelMapper for Koin on request; the mapper takes no dependencies, so neither the
 * scope nor the parameters are read.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.brokers.BrokerModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrokerModelMapperDefinition :
    Function2<Scope, DefinitionParameters, BrokerModelMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): BrokerModelMapper =
        BrokerModelMapper()
}
