/*
 * Loads the units that match a filter by handing a UnitFilterParams object to
 * UnitsRepository.getUnitsByFilter and returning the repository's observable list. The
 * post-execution thread goes to the base ObservableUseCase. The filter is wrapped in Params and
 * unwrapped when the observable is built.
 */
package com.garvino.engazcrm.domain.interactors.units

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.domain.models.unit.UnitFilterParams
import com.garvino.engazcrm.domain.repository.UnitsRepository
import io.reactivex.rxjava3.core.Observable

class GetUnitsByFilterUseCase constructor(postExecutionThread: PostExecutionThread,
                                          private val unitsRepository: UnitsRepository) :
        ObservableUseCase<List<Unit>, GetUnitsByFilterUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<List<Unit>> {
        // A null Params throws IllegalArgumentException here instead of reaching the repository.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // The filter object is forwarded as it is, with no validation or copy in this class.
        return unitsRepository.getUnitsByFilter(params.unitFilterParams)
    }

    data class Params(val unitFilterParams: UnitFilterParams) {

        companion object {
            /**
             * forOwner only wraps the given filter and adds no owner condition of its own.
             */
            fun forOwner(unitFilterParams: UnitFilterParams): Params {
                return Params(unitFilterParams)
            }
        }
    }
}
