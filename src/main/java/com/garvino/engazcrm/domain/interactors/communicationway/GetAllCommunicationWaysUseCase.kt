/*
 * Exposes the repository's list of communication ways as an observable use case, handing the
 * PostExecutionThread to the ObservableUseCase base; callers need supply no parameters.
 */
package com.garvino.engazcrm.domain.interactors.communicationway

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.communicationway.CommunicationWay
import com.garvino.engazcrm.domain.repository.CommunicationWayRepository

import io.reactivex.rxjava3.core.Observable

class GetAllCommunicationWaysUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val repository: CommunicationWayRepository
) : ObservableUseCase<List<CommunicationWay>, Any>(postExecutionThread) {

    // Params is ignored, so null or any other value yields the same repository stream.
    override fun buildUseCaseObservable(params: Any?): Observable<List<CommunicationWay>> {
        return repository.getAllCommunicationWay()
    }
}
