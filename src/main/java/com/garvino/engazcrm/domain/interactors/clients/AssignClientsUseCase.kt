/*
 * Passes an array of client ids to the repository's assignClients call and returns its
 * Completable, after rejecting null params.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Completable

class AssignClientsUseCase(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository
) :
    CompletableUseCase<AssignClientsUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.assignClients(params.clientIds)
    }

    /**
     * As a data class holding an Array, its equals and hashCode compare the array by reference, so
     * two Params built from separate arrays with the same ids are not equal.
     */
    data class Params(val clientIds: Array<Int>) {
        companion object {
            fun forClient(clientIds: Array<Int>) = Params(clientIds)
        }
    }
}
