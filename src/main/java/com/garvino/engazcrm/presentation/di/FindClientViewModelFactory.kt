/*
 * Creates a FindClientViewModel from the client-details use case plus two mappers, one for mobile
 * values and one for client info, all fetched from the calling scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import com.garvino.engazcrm.presentation.viewmodels.FindClientViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindClientViewModelFactory {
    /**
     * The two mappers have distinct declared types, so each get() resolves its own definition.
     */
    val module: Scope.(DefinitionParameters) -> FindClientViewModel = {
        val getClientDetailsUseCase: GetClientDetailsUseCase = get()
        val mobileMapper: MobileViewMapper = get()
        val clientInfoMapper: ClientInfoViewMapper = get()
        FindClientViewModel(getClientDetailsUseCase, mobileMapper, clientInfoMapper)
    }
}
