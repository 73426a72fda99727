/*
 * Loads one client's details through a use case and publishes them to a resource live data that a
 * lifecycle owner observes. fetchData first marks the live data as loading, then subscribes to the
 * use case's observable. Each emitted item is mapped to a ClientInfoView and published as success.
 * Errors are printed and published as the error state. The subscription goes to the base view
 * model through addDisposable. The class also reads the stored user's id from preferences.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView

import io.reactivex.rxjava3.kotlin.subscribeBy

class ActionsContainerViewModel(
    private val getClientDetailsUseCase: GetClientDetailsUseCase,
    private val clientMapper: ClientInfoViewMapper,
    private val preferencesHelper: PreferencesHelper
) : BaseViewModel() {
    private val clientInfoLiveData: MutableResourceLiveData<ClientInfoView> =
        MutableResourceLiveData()

    fun observeClientInfo(owner: LifecycleOwner, observer: NetworkObserver<ClientInfoView>) =
        clientInfoLiveData.observe(owner, observer)

    fun fetchData(clientId: Int) {
        clientInfoLiveData.loading()
        val params = GetClientDetailsUseCase.Params.forClients(clientId)
        val observable = getClientDetailsUseCase.getObservable(params)
        // Every onNext publishes a new success value, so an observable that emits more than once
        // updates observers each time.
        addDisposable(observable.subscribeBy(onError = {
            it.printStackTrace()
            clientInfoLiveData.error(it)
        }, onNext = {
            clientInfoLiveData.success(clientMapper.mapToPresentation(it))
        }))
    }

    fun getUserId(): Int? {
        // The result is null when no user is stored or the stored user has no id.
        return preferencesHelper.getUser()?.userId
    }

}
