/*
 * Runs a free-text client search one page at a time, passing the text and the skip/take window
 * from Params to ClientsRepository.searchClients and returning its ClientList observable.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class SearchClientsUseCase(
        postExecutionThread: PostExecutionThread,
        private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientList, SearchClientsUseCase.Params>(postExecutionThread) {

    /**
     * With no params there is nothing to search, so a null throws IllegalArgumentException at
     * build time and the repository is never called.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> = params?.let {
        clientsRepository.searchClients(it.search, it.skip, it.take)
    } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val search: String, val skip: Int, val take: Int) {
        companion object {
            fun searchFor(searchTxt: String, skip: Int, take: Int) = Params(searchTxt, skip, take)
        }
    }
}
