/*
 * Exposes the repository's list of reasons as an ObservableUseCase, passing the
 * PostExecutionThread to the base class and adding no logic of its own.
 */
package com.garvino.engazcrm.domain.interactors.reason

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.reason.Reason
import com.garvino.engazcrm.domain.repository.ReasonRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Get list of reasons
 */
class GetReasonsUseCase(
    postExecutionThread: PostExecutionThread,
    private val reasonRepository: ReasonRepository
) : ObservableUseCase<List<Reason>, Any>(postExecutionThread) {

    /**
     * Params are ignored, so null or any value yields the same getReasons stream from the
     * repository.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<List<Reason>> {
        return reasonRepository.getReasons()
    }
}
