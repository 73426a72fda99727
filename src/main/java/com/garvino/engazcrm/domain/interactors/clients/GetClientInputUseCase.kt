/*
 * Loads the ClientInput list from ClientsRepository.getClientInput. Params is typed Any and never
 * read, so null or any other value leads to the same repository call.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.ClientInput
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetClientInputUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) : ObservableUseCase<List<ClientInput>, Any>(postExecutionThread) {

    /**
     * No null check is needed because params is ignored.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<List<ClientInput>> {
        return clientsRepository.getClientInput()
    }

}
