/*
 * Checks a client in at a latitude and longitude by handing the params to the check-in repository,
 * and the base class runs the resulting Completable on the IO scheduler.
 */
package com.garvino.engazcrm.domain.interactors.checkedinlocation

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.CheckedInLocationRepository
import io.reactivex.rxjava3.core.Completable

class CheckInForClientUseCase(
    postExecutionThread: PostExecutionThread,
    private val checkedInLocationRepository: CheckedInLocationRepository
) : CompletableUseCase<CheckInForClientUseCase.Params>(postExecutionThread) {

    public override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params throw while the Completable is built, before subscription, so execute throws
        // directly instead of calling the observer's onError.
        params ?: throw IllegalArgumentException("Params can't be null")
        return checkedInLocationRepository.checkInForClient(params.clientId, params.lat, params.long)
    }

    /**
     * Coordinates stay strings and reach the repository unchanged.
     */
    data class Params constructor(val clientId: Int, val lat: String, val long: String) {
        companion object {
            fun forClients(clientId: Int, lat: String, long: String): Params =
                Params(clientId, lat, long)
        }
    }
}
