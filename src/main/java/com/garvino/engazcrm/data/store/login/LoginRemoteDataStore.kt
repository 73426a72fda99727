/*
 * Forwards login requests and token updates to a LoginRemote, passing every argument through
 * unchanged.
 */
package com.garvino.engazcrm.data.store.login

import com.garvino.engazcrm.data.models.login.LoginEntity
import com.garvino.engazcrm.data.repository.login.LoginDataStore
import com.garvino.engazcrm.data.repository.login.LoginRemote
import io.reactivex.rxjava3.core.Observable

class LoginRemoteDataStore(val loginRemote: LoginRemote) : LoginDataStore {
    /**
     * Returns nothing, and the token is not stored here, so any effect lives in the remote.
     */
    override fun setToken(token: String) {
        loginRemote.setToken(token)
    }

    /**
     * isRememberMeEnabled is an Int rather than a Boolean and is forwarded as received.
     */
    override fun login(
        email: String, password: String, isRememberMeEnabled: Int
    ): Observable<LoginEntity> {
        return loginRemote.login(email, password, isRememberMeEnabled)
    }
}
