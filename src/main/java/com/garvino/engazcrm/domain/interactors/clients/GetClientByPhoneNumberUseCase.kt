/*
 * Looks up one client by phone number. Callers build Params through searchFor, and
 * buildUseCaseObservable passes its phoneNumber to ClientsRepository.getClientByPhoneNumber and
 * returns that Observable unchanged. The PostExecutionThread is only forwarded to the
 * ObservableUseCase base.
 */
package com.garvino.engazcrm.domain.interactors.clients

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.Client
import com.garvino.engazcrm.domain.repository.ClientsRepository

import io.reactivex.rxjava3.core.Observable

class GetClientByPhoneNumberUseCase constructor(
    postExecutionThread: PostExecutionThread,
    private val clientsRepository: ClientsRepository) : ObservableUseCase<Client, GetClientByPhoneNumberUseCase.Params>(postExecutionThread) {

    public override fun buildUseCaseObservable(params: Params?): Observable<Client> {
        // A null params throws here, when the Observable is being built, instead of reaching the
        // caller as a stream error.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return clientsRepository.getClientByPhoneNumber(params!!.phoneNumber)
    }

    data class Params(val phoneNumber: String) {
        companion object {
            /**
             * Same as calling the constructor; the number is passed exactly as given, with no
             * trimming or format check.
             */
            fun searchFor(phoneNumber: String): Params = Params(phoneNumber)
        }
    }

}
