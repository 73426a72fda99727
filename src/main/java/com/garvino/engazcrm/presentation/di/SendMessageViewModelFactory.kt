package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.sms.SendMessageUseCase
import com.garvino.engazcrm.presentation.viewmodels.SendMessageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendMessageViewModelFactory {
    /**
     * Parameters are ignored, and the explicit type on sendMessageUseCase tells get() which
     * definition to resolve.
     */
    val module: Scope.(DefinitionParameters) -> SendMessageViewModel = {
        val sendMessageUseCase: SendMessageUseCase = get()
        SendMessageViewModel(sendMessageUseCase)
    }
}
