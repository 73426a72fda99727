/*
 * Emits a UserInfo by delegating to UserRepository.getUserInfo. Params are typed Any? and never
 * read, so callers may pass null. The post-execution thread is handed to the base
 * ObservableUseCase.
 */
package com.garvino.engazcrm.domain.interactors.user

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.user.UserInfo
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Observable

class GetUserInfoUseCase constructor(postExecutionThread: PostExecutionThread,
                                     private val userRepository: UserRepository) :
        ObservableUseCase<UserInfo, Any?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Any?): Observable<UserInfo> {
        // There is no null check here, unlike in the use cases that take Params.
        return userRepository.getUserInfo()
    }
}
