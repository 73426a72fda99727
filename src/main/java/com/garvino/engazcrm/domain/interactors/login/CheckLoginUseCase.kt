/*
 * Logs a user in through the repository as a Completable use case, with Params carrying email,
 * password and the remember-me flag, so callers receive only completion or an error.
 */
package com.garvino.engazcrm.domain.interactors.login

import com.garvino.engazcrm.domain.executor.CompletableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.repository.LoginRepository

import io.reactivex.rxjava3.core.Completable

class CheckLoginUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val loginRepository: LoginRepository
) : CompletableUseCase<CheckLoginUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Fields are forwarded in the order email, password, remember-me; a null Params throws
        // IllegalArgumentException while the Completable is built, not through onError.
        return params?.let {
            loginRepository.login(it.email, it.password, it.isRememberMeEnabled)
        }
            ?: throw IllegalArgumentException("Params can't be null")
    }

    data class Params(
        val email: String,
        val password: String,
        val isRememberMeEnabled: Boolean
    ) {
        companion object {
            /**
             * Named factory for Params whose argument order matches the constructor.
             */
            fun forUser(email: String, password: String, isRememberMeEnabled: Boolean) =
                Params(
                    email,
                    password,
                    isRememberMeEnabled
                )
        }
    }
}
