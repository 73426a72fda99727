/*
 * Resolves the checked-in-locations use case and its presentation mapper from the scope, then
 * builds an AllCheckInLocationsViewModel from them.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.checkedinlocation.GetCheckedInLocationsUseCase
import com.garvino.engazcrm.presentation.mapper.checkedinlocation.CheckedInLocationPresentationMapper
import com.garvino.engazcrm.presentation.viewmodels.AllCheckInLocationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AllCheckInLocationsViewModelFactory {
    /**
     * The receiver Scope supplies get(). The DefinitionParameters argument is never read, so any
     * parameters a caller passes have no effect.
     */
    val module: Scope.(DefinitionParameters) -> AllCheckInLocationsViewModel = {
        val getCheckedInLocationsUseCase: GetCheckedInLocationsUseCase = get()
        val mapper: CheckedInLocationPresentationMapper = get()
        AllCheckInLocationsViewModel(getCheckedInLocationsUseCase, mapper)
    }
}
