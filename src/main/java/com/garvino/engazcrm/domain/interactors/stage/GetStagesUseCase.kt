/*
 * Exposes the repository's stage list as an ObservableUseCase, passing the PostExecutionThread to
 * the base class and adding no logic of its own.
 */
package com.garvino.engazcrm.domain.interactors.stage

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.stage.StageList
import com.garvino.engazcrm.domain.repository.StageRepository
import io.reactivex.rxjava3.core.Observable

class GetStagesUseCase(
    postExecutionThread: PostExecutionThread,
    private val stageRepository: StageRepository
) : ObservableUseCase<StageList, Any>(postExecutionThread) {

    /**
     * Params are ignored, so every call returns the getStages stream as the repository provides
     * it.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<StageList> {
        return stageRepository.getStages()
    }
}
