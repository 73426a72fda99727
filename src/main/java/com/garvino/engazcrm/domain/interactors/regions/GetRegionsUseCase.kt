/*
 * Exposes the repository's list of regions as an ObservableUseCase, passing the
 * PostExecutionThread to the base class and adding no logic of its own.
 */
package com.garvino.engazcrm.domain.interactors.regions

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.regions.Region
import com.garvino.engazcrm.domain.repository.RegionsRepository
import io.reactivex.rxjava3.core.Observable

/**
 * Get list of regions
 */
class GetRegionsUseCase(
    postExecutionThread: PostExecutionThread,
    private val regionsRepository: RegionsRepository
) : ObservableUseCase<List<Region>, Any>(postExecutionThread) {

    /**
     * Params are ignored, so null or any value yields the same getRegions stream from the
     * repository.
     */
    public override fun buildUseCaseObservable(params: Any?): Observable<List<Region>> {
        return regionsRepository.getRegions()
    }
}
