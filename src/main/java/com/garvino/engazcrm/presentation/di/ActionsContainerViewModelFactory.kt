/*
 * Resolves a client-details use case, a client-info mapper and a preferences helper from the Koin
 * scope and passes them to a new ActionsContainerViewModel; the definition parameters go unused.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.viewmodels.ActionsContainerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ActionsContainerViewModelFactory {
    /**
     * If any of these three types has no registration, Koin raises a resolution error when this
     * lambda runs, not at compile time.
     */
    val module: Scope.(DefinitionParameters) -> ActionsContainerViewModel = {
        val getClientDetailsUseCase: GetClientDetailsUseCase = get()
        val mapper: ClientInfoViewMapper = get()
        val helper: PreferencesHelper = get()
        ActionsContainerViewModel(getClientDetailsUseCase, mapper, helper)
    }
}
