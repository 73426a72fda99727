/*
 * Requests queue clients from ClientsRepository.getQueueClient using only skip and take. Unlike
 * the other client-list use cases here, it takes no SearchParams filter.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetQueueClientsUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientList, GetQueueClientsUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.getQueueClient(params.skip, params.take)
    }

    /**
     * Both counts go through untouched: Params.forClients(0, 50) yields getQueueClient(0, 50), and
     * no bounds are enforced here.
     */
    data class Params(val skip: Int, val take: Int) {
        companion object {
            fun forClients(skip: Int, take: Int): Params = Params(skip,take)
        }
    }

}
