/*
 * Builds a StageListViewMapper whose StageViewMapper comes from the Koin scope. A StageViewMapper
 * definition must be reachable there or the lookup fails, and parameters is unused.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.stage.StageListViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StageListViewMapperDefinition : Function2<Scope, DefinitionParameters, StageListViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = StageListViewMapper(
        stageViewMapper = scope.get<StageViewMapper>(),
    )
}
