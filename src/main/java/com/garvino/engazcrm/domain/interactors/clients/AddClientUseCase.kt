/*
 * Builds the observable for creating a client: it checks for params, passes the wrapped
 * AddClientParams to the repository and hands back the repository's Observable of AddClient, with
 * the post-execution thread going to the ObservableUseCase base class.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.AddClient
import com.garvino.engazcrm.domain.models.clients.AddClientParams
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class AddClientUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    ObservableUseCase<AddClient, AddClientUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<AddClient> {
        // Missing params throw IllegalArgumentException at build time rather than producing an
        // error stream.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.addClient(params.addClientParams)
    }

    data class Params(val addClientParams: AddClientParams) {
        companion object {
            fun forClient(addClientParams: AddClientParams) = Params(addClientParams)
        }
    }
}
