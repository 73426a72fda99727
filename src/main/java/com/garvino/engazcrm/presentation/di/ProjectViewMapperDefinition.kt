/*
 * Creates a dependency-free ProjectViewMapper, the type that both ProjectListViewMapperDefinition
 * and ClientInfoViewMapperDefinition fetch from their Koin scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.project.ProjectViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectViewMapperDefinition : Function2<Scope, DefinitionParameters, ProjectViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ProjectViewMapper()
}
