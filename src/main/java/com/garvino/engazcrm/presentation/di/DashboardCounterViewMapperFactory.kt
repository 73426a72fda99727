/*
 * Supplies a DashboardCounterViewMapper to Koin, building it around a DashboardItemViewMapper
 * resolved from the same scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.dashboard.DashboardCounterViewMapper
import com.garvino.engazcrm.presentation.mapper.dashboard.DashboardItemViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DashboardCounterViewMapperFactory {
    /**
     * Resolution fails here if no DashboardItemViewMapper definition is registered.
     */
    val module: Scope.(DefinitionParameters) -> DashboardCounterViewMapper = {
        val mapper: DashboardItemViewMapper = get()
        DashboardCounterViewMapper(mapper)
    }
}
