/*
 * Koin definition that constructs a DashboardItemEntityMapper, which needs no dependencies, so the
 * scope and parameters are unused.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.dashbboard.DashboardItemEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardItemEntityMapperDefinition : Function2<Scope, DefinitionParameters, DashboardItemEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DashboardItemEntityMapper()
}
