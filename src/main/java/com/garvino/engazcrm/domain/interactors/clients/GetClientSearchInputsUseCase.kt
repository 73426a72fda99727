/*
 * Returns the client search inputs as a List of ClientInput from
 * ClientsRepository.getClientsSearchInputs. Params is typed Any and unused, so callers may pass
 * null.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetClientSearchInputsUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<List<ClientInput>, Any>(postExecutionThread) {

    /**
     * Each call asks the repository again; this class keeps no result of its own.
     */
    override fun buildUseCaseObservable(params: Any?): Observable<List<ClientInput>> {
        return clientsRepository.getClientsSearchInputs()
    }
}
