/*
 * Builds the dashboard response mapper for Koin and injects a DashboardItemModelMapper taken from
 * the resolving scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.dashboard.DashboardItemModelMapper
import com.garvino.engazcrm.remote.mappers.dashboard.DashboardModelResponseMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardModelResponseMapperDefinition :
    Function2<Scope, DefinitionParameters, DashboardModelResponseMapper> {
    /**
     * Resolution fails if no DashboardItemModelMapper is registered; the definition parameters are
     * unused.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): DashboardModelResponseMapper =
        DashboardModelResponseMapper(p1.get<DashboardItemModelMapper>())
}
