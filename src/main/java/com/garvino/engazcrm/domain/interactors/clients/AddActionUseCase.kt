/*
 * Wraps the repository's action-adding call as a completable use case: the base class receives the
 * post-execution thread, and buildUseCaseCompletable unwraps Params and returns the repository's
 * Completable unchanged.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.AddActionParams
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Completable

class AddActionUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    CompletableUseCase<AddActionUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // A null params fails here with IllegalArgumentException before the repository is reached,
        // so no Completable is created.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.addAction(params.addActionParams)
    }

    data class Params(val addActionParams: AddActionParams) {
        companion object {
            fun forClient(addActionParams: AddActionParams) = Params(addActionParams)
        }
    }
}
