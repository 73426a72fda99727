/*
 * Koin definition that constructs a SearchParamsEntityMapper, which needs nothing from the scope,
 * so both arguments are ignored.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.SearchParamsEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchParamsEntityMapperDefinition : Function2<Scope, DefinitionParameters, SearchParamsEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchParamsEntityMapper()
}
