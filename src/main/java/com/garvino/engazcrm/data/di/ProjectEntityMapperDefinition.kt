/*
 * Constructs a ProjectEntityMapper for Koin through its no-argument constructor, reading neither
 * the scope nor the definition parameters passed to invoke.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.project.ProjectEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProjectEntityMapperDefinition : Lambda<ProjectEntityMapper>(2), (Scope, DefinitionParameters) -> ProjectEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProjectEntityMapper {
        return ProjectEntityMapper()
    }
}
