/*
 * Use case that returns the repository's brand list stream, which the base class subscribes on the
 * IO scheduler and delivers on the post-execution scheduler.
 */
package com.garvino.engazcrm.domain.interactors.brand

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.brand.BrandList
import com.garvino.engazcrm.domain.repository.BrandRepository
import io.reactivex.rxjava3.core.Observable

class GetBrandsUseCase(
    postExecutionThread: PostExecutionThread,
    private val brandRepository: BrandRepository
) : ObservableUseCase<BrandList, Any>(postExecutionThread) {

    /**
     * Params are ignored, so any value or null gives the same stream.
     */
    override fun buildUseCaseObservable(params: Any?): Observable<BrandList> =
        brandRepository.getBrands()
}
