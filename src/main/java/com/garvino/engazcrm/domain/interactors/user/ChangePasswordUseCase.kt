/*
 * Changes the password by passing a new password string to UserRepository.changePassword and
 * returning its Completable. Params carries the password. The post-execution thread goes to the
 * base CompletableUseCase.
 */
package com.garvino.engazcrm.domain.interactors.user

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.UserRepository
import io.reactivex.rxjava3.core.Completable

class ChangePasswordUseCase constructor(postExecutionThread: PostExecutionThread,
                                        private val userRepository: UserRepository) :
        CompletableUseCase<ChangePasswordUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // A null Params throws IllegalArgumentException.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        // No length or emptiness check happens here, so an empty string reaches the repository as
        // it is.
        return userRepository.changePassword(params.password)
    }

    data class Params(val password: String) {

        companion object {
            fun forClient(password: String): Params {
                return Params(password)
            }
        }
    }
}
