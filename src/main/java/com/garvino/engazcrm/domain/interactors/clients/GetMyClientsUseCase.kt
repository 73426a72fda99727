/*
 * Fetches the current user's client list through ClientsRepository.getMyClient. Params carries a
 * SearchParams filter with skip and take. buildUseCaseObservable checks for null and then reorders
 * the values into the call that the repository expects.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetMyClientsUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientList, GetMyClientsUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // The repository takes skip and take first and searchParams last, the reverse of the
        // Params field order. For example, Params(sp, 0, 25) becomes getMyClient(0, 25, sp).
        return clientsRepository.getMyClient(params.skip, params.take, params.searchParams)
    }

    data class Params(val searchParams: SearchParams, val skip: Int, val take: Int) {
        companion object {
            fun forClients(searchParams: SearchParams, skip: Int, take: Int): Params =  Params(searchParams, skip,take)
        }
    }

}
