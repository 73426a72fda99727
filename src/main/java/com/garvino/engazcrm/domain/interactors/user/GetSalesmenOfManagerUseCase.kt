/*
 * Fetches the salesmen of the manager as an observable list of UserInfo by delegating to
 * UserRepository.getSalesmenOfManager. The use case takes no input, since its params type is Any?
 * and is never read.
 */
package com.garvino.engazcrm.domain.interactors.user

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.user.UserInfo
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Observable

class GetSalesmenOfManagerUseCase constructor(postExecutionThread: PostExecutionThread,
                                              private val userRepository: UserRepository) :
        ObservableUseCase<List<UserInfo>, Any?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Any?): Observable<List<UserInfo>> {
        // Any params value, null included, is accepted and ignored.
        return userRepository.getSalesmenOfManager()
    }
}
