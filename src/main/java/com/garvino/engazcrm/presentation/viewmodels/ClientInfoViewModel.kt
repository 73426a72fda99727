/*
 * Loads a client's details together with the client input definitions and publishes them as one
 * pair. The pair holds the mapped ClientInfoView and a map from title to value built from the
 * client's extra info. This class extends ViewModel directly and keeps its own
 * CompositeDisposable, cleared in onCleared. Results reach the resource stream through postSuccess
 * and postError.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.domain.interactors.clients.GetClientDetailsUseCase
import com.garvino.engazcrm.domain.interactors.clients.GetClientInputUseCase
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.mapper.clients.ClientInfoViewMapper
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.zipWith

class ClientInfoViewModel(private val getClientDetailsUseCase: GetClientDetailsUseCase,
                          private val getClientInputUseCase: GetClientInputUseCase,
                          private val detailsMapper: ClientInfoViewMapper,
                          private val preferencesHelper: PreferencesHelper) : ViewModel() {

    private val clientInfoLiveData = MutableResourceLiveData<Pair<ClientInfoView, Map<String, String>>>()

    private val disposables = CompositeDisposable()

    fun observeClientInfo(owner: LifecycleOwner, observer: NetworkObserver<Pair<ClientInfoView, Map<String, String>>>) {
        clientInfoLiveData.observe(owner, observer)
    }

    fun fetchData(clientId: Int) {
        clientInfoLiveData.loading()
        // zipWith pairs the nth details emission with the nth inputs emission, so nothing is
        // published until both have emitted, and an error from either goes to onError.
        getClientDetailsUseCase.getObservable(GetClientDetailsUseCase.Params.forClients(clientId))
                .zipWith(getClientInputUseCase.getObservable())
                .subscribeBy(
                        onError = {
                            it.printStackTrace()
                            clientInfoLiveData.postError(it)
                        },
                        onNext = {
                            // Maps each input's title to the client's extra-info value stored under that input's key
                            val map = hashMapOf<String, String>()
                            val details = it.first
                            it.second.forEach { input ->
                                val key = input.title?.takeIf { it.isNotEmpty() } ?: return@forEach
                                // For example, an input titled Budget with key b1, against
                                // moreInfo mapping b1 to 500, yields Budget to 500. Inputs with no
                                // title, or with no stored value, are left out.
                                val value = details.moreInfo?.get(input.key) ?: return@forEach
                                // If two inputs share a title, the one later in the list
                                // overwrites the earlier value.
                                map[key] = value
                            }
                            clientInfoLiveData.postSuccess(Pair(detailsMapper.mapToPresentation(details), map))
                        }
                ).addTo(disposables)
    }

    fun isAutomotiveCompany(): Boolean {
        return preferencesHelper.isAutomotiveCompany
    }

    override fun onCleared() {
        // Clearing here disposes any fetchData subscriptions still running; each fetchData call
        // adds another subscription that lives until then.
        disposables.clear()
        super.onCleared()
    }

}
