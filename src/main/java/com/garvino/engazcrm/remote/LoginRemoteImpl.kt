/*
 * Sends login credentials to the backend and maps the reply to a LoginEntity. Separately, it
 * stores a token in the shared ApiTokenHolder. login does not call setToken, so a caller must pass
 * the token on after logging in.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.login.LoginEntity
import com.garvino.engazcrm.data.repository.login.LoginRemote
import com.garvino.engazcrm.remote.mappers.login.LoginModelMapper
import com.garvino.engazcrm.remote.models.login.LoginRequest
import com.garvino.engazcrm.remote.network.ApiTokenHolder
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.LoginService
import io.reactivex.rxjava3.core.Observable

class LoginRemoteImpl(
    private val loginService: LoginService,
    private val loginModelMapper: LoginModelMapper
) : LoginRemote {

    override fun login(
        email: String,
        password: String,
        isRememberMeEnabled: Int
    ): Observable<LoginEntity> {
        // LoginRequest takes its arguments by position: email, password, then the remember-me flag
        // as an Int.
        return loginService.login(LoginRequest(email, password,isRememberMeEnabled))
            .map {
                loginModelMapper.mapFromModel(it)
            }.adaptExceptionError()
    }

    /**
     * The value goes to ApiTokenHolder, not this instance, so everything reading the holder shares
     * it, and each call replaces it.
     */
    override fun setToken(token: String) {
        ApiTokenHolder.token = token
    }
}
