/*
 * Fetches one page of units from UnitsRepository.getOwnerUnits as an observable list. The
 * post-execution thread goes to the base ObservableUseCase. buildUseCaseObservable checks Params,
 * then passes skip and take on to the repository.
 */
package com.garvino.engazcrm.domain.interactors.units

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.domain.repository.UnitsRepository
import io.reactivex.rxjava3.core.Observable

class GetOwnerUnitsUseCase constructor(postExecutionThread: PostExecutionThread,
                                       private val unitsRepository: UnitsRepository) :
        ObservableUseCase<List<Unit>, GetOwnerUnitsUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<List<Unit>> {
        // A null Params throws IllegalArgumentException while the observable is being built,
        // before the repository is called.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // skip and take are passed without any range check, so zero or negative values reach the
        // repository unchanged.
        return unitsRepository.getOwnerUnits(params.skip, params.take)
    }

    data class Params(val skip: Int, val take: Int) {

        companion object {
            /**
             * forOwner builds Params exactly as the constructor would.
             */
            fun forOwner(skip: Int, take: Int): Params {
                return Params(skip, take)
            }
        }
    }
}
