/*
 * Builds an AllUnitsViewModel from four dependencies pulled out of the Koin scope: two unit-query
 * use cases and two mappers, one for units and one for filter parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.units.GetOwnerUnitsUseCase
import com.garvino.engazcrm.domain.interactors.units.GetUnitsByFilterUseCase
import com.garvino.engazcrm.presentation.mapper.unit.UnitFilterParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitViewMapper
import com.garvino.engazcrm.presentation.viewmodels.AllUnitsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AllUnitsViewModelFactory {
    /**
     * Each get() is keyed by the type declared on its local, so the order of these lookups does
     * not matter. Only the argument order in the constructor call does.
     */
    val module: Scope.(DefinitionParameters) -> AllUnitsViewModel = {
        val getOwnerUnitsUseCase: GetOwnerUnitsUseCase = get()
        val getUnitsByFilterUseCase: GetUnitsByFilterUseCase = get()
        val mapper: UnitViewMapper = get()
        val filterParamsMapper: UnitFilterParamsViewMapper = get()
        AllUnitsViewModel(getOwnerUnitsUseCase, getUnitsByFilterUseCase, mapper, filterParamsMapper)
    }
}
