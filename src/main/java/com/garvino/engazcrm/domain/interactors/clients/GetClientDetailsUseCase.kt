/*
 * Fetches the ClientInfo for one client id. buildUseCaseObservable requires non-null Params and
 * returns ClientsRepository.getClientInfo(clientId) as is, with no mapping or filtering.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.ClientInfo
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetClientDetailsUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<ClientInfo, GetClientDetailsUseCase.Params>(postExecutionThread) {

    public override fun buildUseCaseObservable(params: Params?): Observable<ClientInfo> {
        // A null params raises IllegalArgumentException synchronously. After this check Kotlin
        // smart-casts params, so clientId is read without a null assertion.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.getClientInfo(params.clientId)
    }

    data class Params(val clientId: Int) {
        companion object {
            fun forClients(clientId: Int): Params = Params(clientId)
        }
    }

}
