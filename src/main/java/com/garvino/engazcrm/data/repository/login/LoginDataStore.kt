/*
 * Data-layer contract for signing in with credentials and for passing a token down to lower
 * layers.
 */
package com.garvino.engazcrm.data.repository.login

import com.garvino.engazcrm.data.models.login.LoginEntity

import io.reactivex.rxjava3.core.Observable

interface LoginDataStore {
    fun login(email: String, password: String, isRememberMeEnabled: Int): Observable<LoginEntity>

    fun setToken(token: String)
}
