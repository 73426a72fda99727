/*
 * Runs a client search: SearchParams itself is the use case's parameter type, so callers pass it
 * directly, and buildUseCaseObservable forwards it to the repository's filterClients to get an
 * Observable of ClientList.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class FilterClientsUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    ObservableUseCase<ClientList, SearchParams>(postExecutionThread) {

    override fun buildUseCaseObservable(params: SearchParams?): Observable<ClientList> {
        // A null SearchParams throws IllegalArgumentException before the repository is called.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.filterClients(params)
    }

    data class Params(val skip: Int, val take: Int) {
        companion object {
            fun forClients(skip: Int, take: Int) = Params(skip, take)
        }
    }
}
