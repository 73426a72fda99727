/*
 * Assigns a set of leads to a salesman and returns a Completable that finishes without a value.
 * buildUseCaseCompletable checks Params, then passes the numbers array, the clear-history flag,
 * the optional asSalesMan flag and the salesman id, in that order, to
 * UserRepository.assignLeadsToSalesman. The post-execution thread goes to the base
 * CompletableUseCase.
 */
package com.garvino.engazcrm.domain.interactors.user

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Completable

class AssignLeadsToSalesmanUseCase constructor(postExecutionThread: PostExecutionThread,
                                               private val userRepository: UserRepository) :
        CompletableUseCase<AssignLeadsToSalesmanUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // A missing Params throws IllegalArgumentException at build time.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // asSalesMan may be null; it reaches the repository unchanged.
        return userRepository.assignLeadsToSalesman(params.numbers, params.clearHistory, params.asSalesMan, params.salesmanId)
    }

    /**
     * numbers is an Array, so the generated equals and hashCode of this data class compare it by
     * reference: two Params built from different arrays with the same numbers are not equal.
     */
    data class Params(val numbers: Array<Int>,
                      val clearHistory: Boolean,
                      val asSalesMan: Boolean?,
                      val salesmanId: String) {

        companion object {
            /**
             * forClient takes the same arguments as the constructor, in the same order.
             */
            fun forClient(numbers: Array<Int>,
                          clearHistory: Boolean,
                          asSalesMan: Boolean?,
                          salesmanId: String): Params {
                return Params(numbers, clearHistory, asSalesMan, salesmanId)
            }
        }
    }
}
