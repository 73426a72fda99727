/*
 * Runs paged client searches, by free text or by filter fields, and publishes each page of mapped
 * results on one live data stream that the view observes. Both search paths share the canLoadMore
 * flag and ClientsObserver. An empty page from either search therefore stops paging for both,
 * until a call with skip 0 arrives.
 */
package com.garvino.engazcrm.presentation.viewmodels

import androidx.lifecycle.LifecycleOwner

import com.garvino.engazcrm.domain.interactors.clients.FilterClientsUseCase
import com.garvino.engazcrm.domain.interactors.clients.SearchClientsUseCase
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.presentation.BaseViewModel
import com.garvino.engazcrm.presentation.MutableResourceLiveData
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.mapper.SearchParamsViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientListViewMapper
import com.garvino.engazcrm.presentation.models.SearchParamsView
import com.garvino.engazcrm.presentation.models.clients.ClientView

import io.reactivex.rxjava3.observers.DisposableObserver

class ClientsSearchViewModel(
    private val filterClientsUseCase: FilterClientsUseCase,
    private val searchParamsViewMapper: SearchParamsViewMapper,
    private val searchClientsUseCase: SearchClientsUseCase,
    private val clientListViewMapper: ClientListViewMapper
) : BaseViewModel() {

    private val clientsLiveData: MutableResourceLiveData<List<ClientView>> =
        MutableResourceLiveData()

    /**
     * Cleared by an empty page and set back to true when a search starts again from the first
     * page (skip 0), so later pages of the same search do nothing once the results have run out.
     */
    private var canLoadMore = true

    val isLoadingClients: Boolean
        get() = clientsLiveData.isLoadingData()

    fun simpleSearch(searchTxt: String, skip: Int, take: Int) {

        // Example with take 20: if the page at skip 40 comes back empty, a call for skip 60
        // returns here without showing loading, and a later call with skip 0 resets the flag and
        // searches again.
        if (skip == 0) canLoadMore = true
        if (!canLoadMore) return

        val params = SearchClientsUseCase.Params.searchFor(searchTxt, skip, take)

        clientsLiveData.loading()
        addDisposable(searchClientsUseCase.getObservable(params).subscribeWith(ClientsObserver()))
    }

    fun advancedSearch(searchParamsView: SearchParamsView, skip: Int, take: Int) {

        if (skip == 0) canLoadMore = true
        if (!canLoadMore) return

        // Paging is written into the caller's SearchParamsView before mapping, so the domain
        // params carry these values and the caller's object keeps them afterwards.
        searchParamsView.skip = skip
        searchParamsView.take = take
        val searchParams = searchParamsViewMapper.mapToDomain(searchParamsView)

        clientsLiveData.postValue(Resource.loading())
        filterClientsUseCase.execute(ClientsObserver(), searchParams)
    }

    fun observeOnClient(owner: LifecycleOwner, observer: NetworkObserver<List<ClientView>>) {
        clientsLiveData.observe(owner, observer)
    }

    private inner class ClientsObserver : DisposableObserver<ClientList>() {
        override fun onNext(clientList: ClientList) {
            // A null list from the mapper is treated as an empty page, which ends paging below.
            val newClients = clientListViewMapper.mapToPresentation(clientList).list ?: emptyList()
            clientsLiveData.success(newClients)
            // The empty page is still published as success before paging stops, so observers get
            // an empty result instead of no update.
            if (newClients.isEmpty())
                canLoadMore = false
        }

        override fun onError(e: Throwable) = e.printStackTrace().also { clientsLiveData.error(e) }

        override fun onComplete() = Unit
    }
}
