/*
 * Gets fresh clients for a manager from ClientsRepository.getFreshClientsForManager. The three
 * Params values (a SearchParams filter, skip and take) are passed in the same order as declared. A
 * null Params is refused with IllegalArgumentException before any Observable is built.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetFreshClientsForManagerUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientList, GetFreshClientsForManagerUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.getFreshClientsForManager(params.searchParams, params.skip, params.take)
    }

    /**
     * Nothing here bounds skip or take. Params.forClients(sp, 40, 20) arrives at the repository as
     * (sp, 40, 20) exactly.
     */
    data class Params(val searchParams: SearchParams, val skip: Int, val take: Int) {
        companion object {
            fun forClients(searchParams: SearchParams, skip: Int, take: Int): Params = Params(searchParams, skip,take)
        }
    }

}
