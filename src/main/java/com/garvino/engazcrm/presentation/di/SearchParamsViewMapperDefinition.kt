/*
 * Koin definition returning a new SearchParamsViewMapper on each invoke; it needs nothing from the
 * scope and reads no definition parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.SearchParamsViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchParamsViewMapperDefinition : Function2<Scope, DefinitionParameters, SearchParamsViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = SearchParamsViewMapper()
}
