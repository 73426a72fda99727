/*
 * Marks an action done by forwarding its id to the repository's doneAction and returning that
 * Completable, while the base use case gets the post-execution thread.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Completable

class DoneActionUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    CompletableUseCase<DoneActionUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.doneAction(params.lastActionId)
    }

    /**
     * The id is a String that goes to the repository as it is, with no check of its form here.
     */
    data class Params(val lastActionId: String) {
        companion object {
            fun forClient(lastActionId: String) = Params(lastActionId)
        }
    }
}
