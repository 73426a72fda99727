/*
 * Builds a ProjectListViewMapper around a ProjectViewMapper resolved from the Koin scope;
 * ClientInfoViewMapperDefinition also requests the same ProjectViewMapper type.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.project.ProjectListViewMapper
import com.garvino.engazcrm.presentation.mapper.project.ProjectViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectListViewMapperDefinition : Function2<Scope, DefinitionParameters, ProjectListViewMapper> {
    /**
     * Parameters are ignored, and resolution fails unless ProjectViewMapper has a definition in
     * the scope.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ProjectListViewMapper(
        projectViewMapper = scope.get<ProjectViewMapper>(),
    )
}
