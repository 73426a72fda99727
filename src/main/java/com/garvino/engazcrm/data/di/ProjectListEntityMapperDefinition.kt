/*
 * Wires a ProjectListEntityMapper for Koin around whatever ProjectEntityMapper the same scope
 * returns.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.project.ProjectEntityMapper
import com.garvino.engazcrm.data.mappers.project.ProjectListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProjectListEntityMapperDefinition : Lambda<ProjectListEntityMapper>(2), (Scope, DefinitionParameters) -> ProjectListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProjectListEntityMapper {
        // Koin throws here unless a ProjectEntityMapper definition is reachable from this scope;
        // the definition parameters are not passed on.
        val mapper: ProjectEntityMapper = scope.get()
        return ProjectListEntityMapper(mapper)
    }
}
