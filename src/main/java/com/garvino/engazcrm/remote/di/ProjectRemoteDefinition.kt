/*
 * Supplies Koin with a ProjectRemoteImpl, resolving its ProjectService and ProjectListModelMapper
 * by type from the scope. If either is unregistered, the lookup fails.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.ProjectRemoteImpl
import com.garvino.engazcrm.remote.mappers.project.ProjectListModelMapper
import com.garvino.engazcrm.remote.service.ProjectService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectRemoteDefinition : Function2<Scope, DefinitionParameters, ProjectRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProjectRemoteImpl =
        ProjectRemoteImpl(p1.get<ProjectService>(), p1.get<ProjectListModelMapper>())
}
