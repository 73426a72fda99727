/*
 * Creates a LoginDataRepoImpl for Koin from the login data store factory, the PreferencesHelper
 * and a RegisterDeviceUseCase, so this data-layer repository depends on a domain interactor
 * resolved from the same scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.LoginDataRepoImpl
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.login.LoginDataStoreFactory
import com.garvino.engazcrm.domain.interactors.device.RegisterDeviceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginDataRepoImplDefinition : Function2<Scope, DefinitionParameters, LoginDataRepoImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginDataRepoImpl = LoginDataRepoImpl(
      scope.get<LoginDataStoreFactory>(),
        scope.get<PreferencesHelper>(),
        scope.get<RegisterDeviceUseCase>()

    )
}
