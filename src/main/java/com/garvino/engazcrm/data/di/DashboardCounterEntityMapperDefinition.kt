/*
 * Constructs a DashboardCounterEntityMapper for Koin and hands it a DashboardItemEntityMapper from
 * the scope, so the item mapper must itself be declared before the counter mapper can be built.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.dashbboard.DashboardCounterEntityMapper
import com.garvino.engazcrm.data.mappers.dashbboard.DashboardItemEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DashboardCounterEntityMapperDefinition : Function2<Scope, DefinitionParameters, DashboardCounterEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DashboardCounterEntityMapper = DashboardCounterEntityMapper(
      scope.get<DashboardItemEntityMapper>()
    )
}
