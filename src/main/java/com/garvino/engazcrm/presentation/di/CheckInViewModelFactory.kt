/*
 * Produces a CheckInViewModel from the client check-in use case and the preferences helper, both
 * looked up by type in the current scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.checkedinlocation.CheckInForClientUseCase
import com.garvino.engazcrm.presentation.viewmodels.CheckInViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckInViewModelFactory {
    /**
     * Parameters passed at injection are unused.
     */
    val module: Scope.(DefinitionParameters) -> CheckInViewModel = {
        val checkInForClientUseCase: CheckInForClientUseCase = get()
        val helper: PreferencesHelper = get()
        CheckInViewModel(checkInForClientUseCase, helper)
    }
}
