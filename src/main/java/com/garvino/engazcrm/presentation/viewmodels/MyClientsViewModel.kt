/*
 * Drives a client-list screen by choosing one of several list use cases, mapping the screen's
 * SearchParamsView to its domain form, and running it with skip/take paging. Every list result
 * flows through a fresh MyClientsObserver into one shared live data, which screens register for
 * through observeOnClient. Manager-only use cases are chosen only when the stored user is a
 * manager and the stored preference says they are acting as one. Lead assignment runs apart from
 * the lists as a completable, and its outcome goes to a second live data.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.garvino.engazcrm.common.UserUtils
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.AssignClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetAllClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetDelayClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetFreshClientsForManagerUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetMyClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetQueueClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetStageClientsUseCase
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.SearchParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientListViewMapper
import com.garvino.engazcrm.presentation.models.SearchParamsView
import com.garvino.engazcrm.presentation.models.channel.ChannelListView
import com.garvino.engazcrm.presentation.models.clients.ClientListView
import com.garvino.engazcrm.presentation.models.project.ProjectListView
import com.garvino.engazcrm.presentation.models.stage.StageListView
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observers.DisposableObserver

class MyClientsViewModel(private val getMyClientsUseCase: GetMyClientsUseCase,
                         private val getStageClientsUseCase: GetStageClientsUseCase,
                         private val getQueueClientsUseCase: GetQueueClientsUseCase,
                         private val getAllClientsForManagerUseCase: GetAllClientsForManagerUseCase,
                         private val getFreshClientsForManagerUseCase: GetFreshClientsForManagerUseCase,
                         private val assignClientsUseCase: AssignClientsUseCase,
                         private val clientsListViewMapper: ClientListViewMapper,
                         private val getDelayClientsUseCase: GetDelayClientsUseCase,
                         private val searchParamsViewMapper: SearchParamsViewMapper,
                         private val preferencesHelper: PreferencesHelper) : BaseViewModel() {

    /**
     * Every list fetch feeds this one live data, so screens get the results of all six list use
     * cases through it, and its loading state is what isLoadingClients reports.
     */
    private val myClientsLiveData: MutableResourceLiveData<ClientListView> = MutableResourceLiveData()
    private val assignClientsLiveData: MutableResourceLiveData<Boolean> = MutableResourceLiveData()

    fun getMyClients(skip: Int, take: Int, filterClientsParams: SearchParamsView) {
        // A pending request of this list is cancelled here (as in each fetch below), so its page
        // can't land in a list that a new search has cleared; requests from the other use cases
        // that feed the same live data keep running.
        getMyClientsUseCase.dispose()
        getFreshClientsForManagerUseCase.dispose()
        myClientsLiveData.loading()
        // Both checks must hold, so a manager who is not acting as manager gets the personal list.
        if (isManagerUser() && isActingAsManager()) {
            val params = GetFreshClientsForManagerUseCase.Params.forClients(searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
            getFreshClientsForManagerUseCase.execute(MyClientsObserver(), params)
        } else {
            val params = GetMyClientsUseCase.Params.forClients(searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
            getMyClientsUseCase.execute(MyClientsObserver(), params)
        }
    }

    fun getAllClients(skip: Int, take: Int, filterClientsParams: SearchParamsView) {
        getAllClientsForManagerUseCase.dispose()
        getStageClientsUseCase.dispose()
        myClientsLiveData.loading()
        // This overwrites stageId with -1 on the caller's own object before mapping, so the stage
        // filter sent to either use case is replaced, and the caller's SearchParamsView still
        // holds -1 after the call.
        filterClientsParams.stageId = -1
        if (isManagerUser() && isActingAsManager()) {
            val params = GetAllClientsForManagerUseCase.Params.forClients(searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
            getAllClientsForManagerUseCase.execute(MyClientsObserver(), params)
        } else {
            val params = GetStageClientsUseCase.Params.forStage(
                    searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
            getStageClientsUseCase.execute(MyClientsObserver(), params)
        }
    }

    fun getDelayClients(filterClientsParams: SearchParamsView, skip: Int, take: Int) {
        getDelayClientsUseCase.dispose()
        myClientsLiveData.loading()
        val params = GetDelayClientsUseCase.Params.forClients(searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
        getDelayClientsUseCase.execute(MyClientsObserver(), params)
    }

    /**
     * This reports the shared live data's state, whichever fetch set it last, not just a request
     * from this screen's last call.
     */
    fun isLoadingClients(): Boolean {
        return myClientsLiveData.isLoadingData()
    }

    fun getMyStageClients(skip: Int, take: Int, filterClientsParams: SearchParamsView) {
        val params = GetStageClientsUseCase.Params.forStage(searchParamsViewMapper.mapToDomain(filterClientsParams), skip, take)
        // Only the stage request is cancelled here, so a request still running in another list use
        // case can post into the same live data after this one.
        myClientsLiveData.postLoading()
        getStageClientsUseCase.dispose()
        getStageClientsUseCase.execute(MyClientsObserver(), params)
    }

    fun isManagerUser(): Boolean {
        // When no user is stored, atId is null, and the answer then depends on how
        // UserUtils.isUserManager treats null.
        return UserUtils.isUserManager(preferencesHelper.getUser()?.atId)
    }

    fun isActingAsManager(): Boolean {
        return preferencesHelper.isActingAsManager()
    }

    fun observeOnClient(owner: LifecycleOwner, observer: NetworkObserver<ClientListView>) {
        myClientsLiveData.observe(owner, observer)
    }

    fun observeOnAssignClient(owner: LifecycleOwner, observer: NetworkObserver<Boolean>) {
        assignClientsLiveData.observe(owner, observer)
    }

    fun isAutomotiveCompany(): Boolean {
        return preferencesHelper.isAutomotiveCompany
    }

    /**
     * The queue takes no search filter and is narrowed only by skip and take.
     */
    fun getQueueClients(skip: Int, take: Int) {
        val params = GetQueueClientsUseCase.Params.forClients(skip, take)
        myClientsLiveData.postLoading()
        getQueueClientsUseCase.dispose()
        getQueueClientsUseCase.execute(MyClientsObserver(), params)
    }

    fun assignLeads(clientIds: Array<Int>) {
        assignClientsLiveData.loading()
        // Earlier assign calls are not cancelled, so two quick calls each post their own success
        // or error to assignClientsLiveData.
        addDisposable(assignClientsUseCase.getCompletable(AssignClientsUseCase.Params.forClient(clientIds)).subscribeBy(
                onError = {
                    it.printStackTrace()
                    assignClientsLiveData.postError(it)
                },
                onComplete = {
                    assignClientsLiveData.postSuccess(true)
                }
        ))
    }

    fun getUserId(): Int? {
        return preferencesHelper.getUser()?.userId
    }

    /**
     * A DisposableObserver can be subscribed only once, so each fetch creates its own instance.
     * onNext maps every emitted ClientList to a ClientListView and posts it as success, onError
     * posts the throwable, and completion leaves the last posted state as it is.
     */
    private inner class MyClientsObserver : DisposableObserver<ClientList>() {

        override fun onNext(clientList: ClientList) {
            val clientListView = clientsListViewMapper.mapToPresentation(clientList)
            myClientsLiveData.postSuccess(clientListView)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            myClientsLiveData.postError(e)
        }

        override fun onComplete() {}
    }

    /**
     * This is the same condition that picks the manager branches in getMyClients and
     * getAllClients, so screens can match their layout to the list they will receive.
     */
    fun isAdminAndReactedAsAdmin(): Boolean {
        return isManagerUser() && isActingAsManager()
    }

    private data class CombinedSearchFilter(val projectList: ProjectListView,
                                            val channelList: ChannelListView,
                                            val stageList: StageListView)
}
