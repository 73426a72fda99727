/*
 * Edits a client by sending the wrapped parameters to the repository's editClient and returning
 * its Completable; it takes the same AddClientParams model that AddClientUseCase sends for
 * creation, so a change to that model affects both.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.AddClientParams
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Completable

class EditClientUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    CompletableUseCase<EditClientUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params throw IllegalArgumentException when the Completable is built.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.editClient(params.editClientParams)
    }

    data class Params(val editClientParams: AddClientParams) {
        companion object {
            fun forClient(editClientParams: AddClientParams) = Params(editClientParams)
        }
    }
}
