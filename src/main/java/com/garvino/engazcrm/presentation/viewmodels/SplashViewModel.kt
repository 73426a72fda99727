/*
 * Prepares app startup state from stored preferences and reports when startup is ready through
 * initLiveData. init first reapplies the company URL for a stored session, then, if no push token
 * is stored, runs the caller's token callback before posting success; otherwise it posts success
 * at once. It also reads and turns off the stored call-log permission flag.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.company.SetCompanyUrlUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class SplashViewModel(
    private val setCompanyUrlUseCase: SetCompanyUrlUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val schedulerThread: PostExecutionThread,
) : BaseViewModel() {

    private val initLiveData = MutableResourceLiveData<Boolean>()

    fun observeOnInitLiveData(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        initLiveData.observe(owner, observer)
    }

    private fun initCompanyUrl(){
        setCompanyUrlUseCase.execute()
        preferencesHelper.setActingAsManager(true)
    }


    /**
     * Both values must be non-null and non-empty, for example a saved token with an empty company
     * URL returns false.
     */
    fun shouldOpenDashboard(): Boolean{
        return !preferencesHelper.apiToken.isNullOrEmpty() && !preferencesHelper.companyUrl.isNullOrEmpty()
    }

    /**
     * The company URL step runs synchronously before the token check, so it is done before any
     * success is posted.
     */
    fun init(reInitFCMTokenOnRequire: () -> Unit) {
        if (shouldOpenDashboard()) {
            initCompanyUrl()
        }

        val fcmToken = preferencesHelper.getFcmToken()
        if (fcmToken.isNullOrEmpty()) {
            // defer holds the callback until subscription, so it runs on the IO scheduler and
            // results return on schedulerThread; an exception thrown by the callback arrives as
            // onError.
            addDisposable(Completable.defer {
                reInitFCMTokenOnRequire.invoke()
                Completable.complete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(schedulerThread.scheduler)
                .subscribeBy(
                    onComplete = { initLiveData.postSuccess(true) },
                    onError = {
                        it.printStackTrace()
                        initLiveData.postError(it)
                    }
                ))

        } else {
            initLiveData.postSuccess(true)
        }
    }

    /**
     * A null token is ignored and leaves any previously saved token unchanged.
     */
    fun saveFcmToken(token: String?) {
        token?.let { preferencesHelper.saveFcmToken(it) }
    }

    fun isUserAllowedToRequestCallLogsPermissions(): Boolean {
        return preferencesHelper.isUserAllowedToRequestCallLogsPermissions
    }

    private fun enableRequestingCallLogPermissions(isEnabled: Boolean) {
        preferencesHelper.enableRequestingCallLogPermissions(isEnabled)
    }

    /**
     * The only public way to change the flag, and it can only set it to false.
     */
    fun disableRequestingCallLogPermissions(){
        enableRequestingCallLogPermissions(false)
    }
}
