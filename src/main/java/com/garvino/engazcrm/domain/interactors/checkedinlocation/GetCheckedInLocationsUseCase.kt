/*
 * Fetches one page of a client's checked-in locations, optionally limited by start and end dates,
 * as a list stream from the repository. Callers build Params, for example through forClients, and
 * pass them to execute or getObservable.
 */
package com.garvino.engazcrm.domain.interactors.checkedinlocation

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.clients.CheckedInLocation
import com.garvino.engazcrm.domain.repository.CheckedInLocationRepository
import io.reactivex.rxjava3.core.Observable

class GetCheckedInLocationsUseCase(
    postExecutionThread: PostExecutionThread,
    private val checkedInLocationRepository: CheckedInLocationRepository
) : ObservableUseCase<List<CheckedInLocation>, GetCheckedInLocationsUseCase.Params>(postExecutionThread) {

    public override fun buildUseCaseObservable(params: Params?): Observable<List<CheckedInLocation>> {
        // Null params throw while the stream is built, before subscription, so the exception
        // escapes execute or getObservable rather than reaching the observer's onError.
        params ?: throw IllegalArgumentException("Params can't be null")
        return checkedInLocationRepository.getCheckedInLocations(
            params.skip,
            params.take,
            params.clientId,
            params.startDate,
            params.endDate
        )
    }

    /**
     * skip and take go to the repository as given, with no range checks here.
     */
    data class Params constructor(
        val skip: Int,
        val take: Int,
        val clientId: Int,
        val startDate: String?,
        val endDate: String?
    ) {
        companion object {
            /**
             * Both dates default to null, and null is forwarded to the repository as is.
             */
            fun forClients(
                skip: Int,
                take: Int,
                clientId: Int,
                startDate: String? = null,
                endDate: String? = null
            ): Params =
                Params(skip, take, clientId, startDate, endDate)
        }
    }
}
