/*
 * Drives the dashboard screen by loading user info, then dashboard counters, then stages, and
 * publishing each as a resource state on its own live data, which the view watches through the
 * three observe methods. getData chains the user-info and dashboard requests so that one error
 * marks both as failed, and each successful dashboard result triggers getStages. The stored user's
 * manager status and the acting-as-manager preference decide which dashboard request runs and
 * whether stages are fetched at all. Every subscription is passed to addDisposable.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.common.UserUtils
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.dashboard.GetDashboardUseCase
import com.garvino.engazcrm.domain.interactors.dashboard.GetManagerDashboardAsSalesUseCase
import com.garvino.engazcrm.domain.interactors.stage.GetStagesUseCase
import com.garvino.engazcrm.domain.interactors.user.GetUserInfoUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.dashboard.DashboardCounterViewMapper
import com.garvino.engazcrm.presentation.mapper.stage.StageListViewMapper
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import com.garvino.engazcrm.presentation.models.dashboard.DashboardCounterView
import com.garvino.engazcrm.presentation.models.stage.StageListView
import com.garvino.engazcrm.presentation.models.user.UserInfoView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy

class DashboardViewModel(
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getManagerDashboardAsSalesUseCase: GetManagerDashboardAsSalesUseCase,
    private val dashboardCounterViewMapper: DashboardCounterViewMapper,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val userInfoViewMapper: UserInfoViewMapper,
    private val getStagesUseCase: GetStagesUseCase,
    private val stageListViewMapper: StageListViewMapper,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {


    /**
     * Each holder carries loading, success or error for one section, so the screen can show the
     * three sections independently.
     */
    private val dashboardLiveData = MutableResourceLiveData<DashboardCounterView>()
    private val userLiveData = MutableResourceLiveData<UserInfoView>()
    private val stageLiveData = MutableResourceLiveData<StageListView>()


    fun observeOnDashboard(owner: LifecycleOwner, observer: NetworkObserver<DashboardCounterView>) =
        dashboardLiveData.observe(owner, observer)

    fun observeOnUserInfo(owner: LifecycleOwner, observer: NetworkObserver<UserInfoView>) =
        userLiveData.observe(owner, observer)

    fun observeOnStages(owner: LifecycleOwner, observer: NetworkObserver<StageListView>) =
        stageLiveData.observe(owner, observer)


    fun getData(){
        // Stages are not marked loading here, because getStages sets that state itself once it is
        // called.
        userLiveData.postLoading()
        dashboardLiveData.postLoading()
        // Kept outside the chain because the final onNext receives only the dashboard result and
        // still needs the mapped user info to publish it.
        var userInfoView: UserInfoView? = null

        // User info is published together with the counters in onNext, not when it arrives, so
        // both sections succeed or fail together.
        addDisposable(
            getUserInfoUseCase.getObservable()
                .flatMap {
                    userInfoView = userInfoViewMapper.mapToPresentation(it)
                    Observable.just(userInfoView!!)
                }.flatMap {
                    // The dashboard request starts only after user info arrives, and the emitted
                    // user value is ignored. The dashboard use case is chosen at this moment from
                    // the current preferences.
                    dashboardUseCase().getObservable()
                }
                .subscribeBy(onError = {
                    it.printStackTrace()
                    userLiveData.error(it)
                    dashboardLiveData.error(it)
                }, onNext = {
                    dashboardLiveData.success(dashboardCounterViewMapper.mapToPresentation(it))
                    userInfoView?.let { userLiveData.success(it) }
                    getStages()
                })
        )

    }

    fun getStages(){
        // Example: a manager acting as manager gets an empty stage list with no request. A manager
        // not acting as manager, or any non-manager, gets a fetch.
        if (isUserManager() && isUserActingAsManager()){
            stageLiveData.success(StageListView(null, emptyList(), null, null))
            return
        }
        stageLiveData.loading()
        addDisposable(
            getStagesUseCase.getObservable()
                .subscribeBy(onError = {
                        it.printStackTrace()
                        stageLiveData.error(it)
                }, onNext = {
                        stageLiveData.success(stageListViewMapper.mapToPresentation(it))
                })
        )
    }

    /**
     * With no stored user, a null atId is passed to UserUtils.
     */
    fun isUserManager() = UserUtils.isUserManager(preferencesHelper.getUser()?.atId)

    fun isUserActingAsManager() = preferencesHelper.isActingAsManager()

    /** Managers not acting as manager see the sales dashboard. */
    private fun dashboardUseCase() =
        if (isUserManager() && !isUserActingAsManager()) getManagerDashboardAsSalesUseCase else getDashboardUseCase

    /**
     * Reloads only the counters, from the same dashboard that getData picks. User info and stages
     * are left unchanged.
     */
    fun refreshDashboard(){
        // This path uses the post variants and, unlike getData, does not print the stack trace on
        // error.
        dashboardLiveData.postLoading()
        addDisposable(
            dashboardUseCase().getObservable()
                .subscribeBy(
                    onError = { dashboardLiveData.postError(it) },
                    onNext = { dashboardLiveData.postSuccess(dashboardCounterViewMapper.mapToPresentation(it))}
                )
        )
    }

    private data class DataCombined(
        val dashboardCounterView: DashboardCounterView,
        val userInfoView: UserInfoView,
        val stageListView: StageListView
    )

}
