/*
 * Koin definition that builds a LoginViewModel whose only dependency is a CheckLoginUseCase
 * resolved from the calling scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import com.garvino.engazcrm.presentation.viewmodels.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        // Resolution fails here if no CheckLoginUseCase definition is reachable from this scope.
        val checkLoginUseCase: CheckLoginUseCase = scope.get()
        return LoginViewModel(checkLoginUseCase)
    }
}
