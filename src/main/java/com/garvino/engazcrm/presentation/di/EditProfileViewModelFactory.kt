/*
 * Assembles an EditProfileViewModel from five scope-resolved dependencies: a user-info use case
 * and mapper, password-change and profile-update use cases, and the preferences helper.
 * DefinitionParameters is not read.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.user.ChangePasswordUseCase
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.domain.interactors.user.UpdateProfileDataUseCase
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.viewmodels.EditProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditProfileViewModelFactory {
    /**
     * Each get() is keyed by its local's declared type. A new constructor dependency therefore
     * needs both a matching typed lookup here and a Koin registration for that type.
     */
    val module: Scope.(DefinitionParameters) -> EditProfileViewModel = {
        val getUserInfoUseCase: GetUserInfoUseCase = get()
        val mapper: UserInfoViewMapper = get()
        val changePasswordUseCase: ChangePasswordUseCase = get()
        val updateProfileDataUseCase: UpdateProfileDataUseCase = get()
        val helper: PreferencesHelper = get()
        EditProfileViewModel(getUserInfoUseCase, mapper, changePasswordUseCase, updateProfileDataUseCase, helper)
    }
}
