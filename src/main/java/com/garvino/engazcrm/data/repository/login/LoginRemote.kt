/*
 * Remote contract for login and token handling, matching LoginDataStore method for method so a
 * data store can delegate directly.
 */
package com.garvino.engazcrm.data.repository.login

import com.garvino.engazcrm.data.models.login.LoginEntity

import io.reactivex.rxjava3.core.Observable

interface LoginRemote {
    fun login(email: String, password: String, isRememberMeEnabled: Int): Observable<LoginEntity>

    fun setToken(token: String)
}
