/*
 * Supplies DashboardRemoteImpl to Koin by resolving DashboardService and
 * DashboardModelResponseMapper from the scope. Per DashboardModelResponseMapperDefinition, that
 * mapper in turn needs a DashboardItemModelMapper.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.DashboardRemoteImpl
import com.garvino.engazcrm.remote.mappers.dashboard.DashboardModelResponseMapper
import com.garvino.engazcrm.remote.service.DashboardService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardRemoteDefinition :
    Function2<Scope, DefinitionParameters, DashboardRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DashboardRemoteImpl =
        DashboardRemoteImpl(p1.get<DashboardService>(), p1.get<DashboardModelResponseMapper>())
}
