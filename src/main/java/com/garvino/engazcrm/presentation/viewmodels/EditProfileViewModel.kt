/*
 * Loads and saves the signed-in user's profile for an edit screen. getUserData fills userLiveData,
 * first from the copy held by PreferencesHelper and then from GetUserInfoUseCase. saveUserData
 * runs the profile update, plus a password change when one is given, and reports a single result
 * through updateUserLiveData. Screens subscribe through the two observe methods, which bind each
 * observer to the given lifecycle owner.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.user.ChangePasswordUseCase
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.domain.interactors.user.UpdateProfileDataUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File

class EditProfileViewModel constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val userInfoViewMapper: UserInfoViewMapper,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val updateProfileDataUseCase: UpdateProfileDataUseCase,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {


    /**
     * Holds the profile state (loading, success or error) that getUserData publishes to observers
     * registered through observeOnUserInfo.
     */
    private val userLiveData: MutableResourceLiveData<UserInfoView> =
        MutableResourceLiveData<UserInfoView>()

    private val updateUserLiveData: MutableResourceLiveData<Boolean> =
        MutableResourceLiveData<Boolean>()


    fun observeOnUserInfo(owner: LifecycleOwner, observer: NetworkObserver<UserInfoView>) {
        userLiveData.observe(owner, observer)
    }

    fun observeOnUpdatedUserData(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        updateUserLiveData.observe(owner, observer)
    }


    /**
     * The stored user is pushed as success before the loading state, so the screen can show the
     * saved profile while the request runs. Each onNext then replaces it with the mapped server
     * data, and a failure is posted as an error.
     */
    fun getUserData() {
        userLiveData.success(userInfoViewMapper.mapToPresentation(preferencesHelper.getUser()))
        userLiveData.postLoading()
        val observable = getUserInfoUseCase.getObservable()
        addDisposable(observable.subscribeBy(onError = {
            it.printStackTrace()
            userLiveData.postError(it)
        }, onNext = {
            userLiveData.postSuccess(userInfoViewMapper.mapToPresentation(it))
        }))
    }

    /**
     * Reports true only after every queued call completes. The name, mobile and imgPath values go
     * into the params without checks, and a null imgPath is passed on as null.
     */
    fun saveUserData(name: String, moible: String, password: String?, imgPath: File?) {
        updateUserLiveData.loading()
        val updateObservable = updateProfileDataUseCase.getCompletable(
            UpdateProfileDataUseCase.Params.forClient(
                name = name,
                mobile = moible,
                profileImage = imgPath
            )
        )
        // The password is only changed when a new one was entered
        val finalObservable = if (password.isNullOrEmpty())
            updateObservable
        else updateObservable.mergeWith(
            changePasswordUseCase.getCompletable(
                ChangePasswordUseCase.Params.forClient(password)
            )
        )

        addDisposable(
            finalObservable.subscribeBy(
                onError = {
                    it.printStackTrace()
                    updateUserLiveData.error(it)
                },
                onComplete = { updateUserLiveData.success(true) }
            )
        )
    }

}
