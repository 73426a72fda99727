/*
 * Fetches a page of clients for a manager: Params bundles SearchParams with skip and take, and
 * buildUseCaseObservable spreads them as three separate arguments into the repository's
 * getAllClientsForManager, returning its Observable of ClientList.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.SearchParams
import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetAllClientsForManagerUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    ObservableUseCase<ClientList, GetAllClientsForManagerUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<ClientList> {
        // Null params throw IllegalArgumentException, so the repository is never called for them.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.getAllClientsForManager(
            params.searchParams,
            params.skip,
            params.take
        )
    }

    /**
     * skip and take go to the repository as given, with no range check here; for example skip 20
     * and take 10 arrive there as 20 and 10.
     */
    data class Params(val searchParams: SearchParams, val skip: Int, val take: Int) {
        companion object {
            fun forClients(searchParams: SearchParams, skip: Int, take: Int) =
                Params(searchParams, skip, take)
        }
    }
}
