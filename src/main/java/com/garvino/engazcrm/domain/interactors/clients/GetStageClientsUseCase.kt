/*
 * Turns a Params holding a search filter and a skip/take page window into the ClientList
 * observable that ClientsRepository.getStageClients returns, so callers page through a stage's
 * clients without touching the repository.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetStageClientsUseCase(
        postExecutionThread: PostExecutionThread,
        private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientList, GetStageClientsUseCase.Params>(postExecutionThread) {

    /**
     * A null params throws IllegalArgumentException while the observable is being built, so no
     * stream is returned.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> = params?.let {
        // The repository takes skip and take first, then the filter, which is not the order Params
        // declares them in.
        clientsRepository.getStageClients(it.skip, it.take, it.searchParams)
    } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val searchParams: SearchParams, val skip: Int, val take: Int) {
        companion object {
            fun forStage(searchParams: SearchParams, skip: Int, take: Int) = Params(searchParams, skip, take)
        }
    }
}
