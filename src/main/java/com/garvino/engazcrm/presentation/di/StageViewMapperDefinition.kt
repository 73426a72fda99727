/*
 * Creates a dependency-free StageViewMapper, which StageListViewMapperDefinition requests from its
 * Koin scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.stage.StageViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StageViewMapperDefinition : Function2<Scope, DefinitionParameters, StageViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = StageViewMapper()
}
