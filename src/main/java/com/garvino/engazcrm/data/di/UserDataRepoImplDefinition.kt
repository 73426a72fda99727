/*
 * Gives Koin a UserDataRepoImpl built from the user info mapper, the user data store factory, the
 * PreferencesHelper and a FileRepository from the domain layer.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.UserDataRepoImpl
import com.garvino.engazcrm.data.mappers.user.UserInfoEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.user.UserDataStoreFactory
import com.garvino.engazcrm.domain.repository.FileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserDataRepoImplDefinition : Function2<Scope, DefinitionParameters, UserDataRepoImpl> {
    /**
     * Unlike the other repositories here, the mapper comes before the store factory, matching this
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataRepoImpl = UserDataRepoImpl(
      scope.get<UserInfoEntityMapper>(),scope.get<UserDataStoreFactory>(),scope.get<PreferencesHelper>(),      scope.get<FileRepository>()

    )
}
