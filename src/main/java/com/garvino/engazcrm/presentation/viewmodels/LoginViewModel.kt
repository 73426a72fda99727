/*
 * Handles sign-in. login sets a loading state and runs CheckLoginUseCase with the email, password
 * and remember-me flag. On completion it posts true, and on failure it posts the error, to
 * observers registered through observeOnLogin.
 */
package com.garvino.engazcrm.presentation.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.domain.interactors.login.CheckLoginUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import io.reactivex.rxjava3.kotlin.subscribeBy

class LoginViewModel constructor(
    private val checkLoginUseCase: CheckLoginUseCase
) : BaseViewModel() {


    private val loginLiveData: MutableResourceLiveData<Boolean> =
        MutableResourceLiveData<Boolean>()

    fun observeOnLogin(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        loginLiveData.observe(owner, observer)
    }

    /**
     * Rejects only an empty string, so a password of three spaces has length 3 and passes.
     */
    fun isValidPassword(password: String): Boolean {
        return !TextUtils.isEmpty(password)
    }

    /**
     * The Completable carries no data, so the fixed value true marks a successful login.
     */
    fun login(email: String, password: String, isRememberMeEnabled: Boolean) {
        loginLiveData.loading()
        addDisposable(
            checkLoginUseCase.getCompletable(
                CheckLoginUseCase.Params.forUser(email, password, isRememberMeEnabled)
            ).subscribeBy(
                onError = {
                    it.printStackTrace()
                    loginLiveData.postError(it)
                },
                onComplete = { loginLiveData.postSuccess(true) })
        )
    }

}
