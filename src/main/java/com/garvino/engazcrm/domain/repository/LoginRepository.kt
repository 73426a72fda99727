/*
 * Declares logging in with email, password and a remember-me flag, completing without a value.
 */
package com.garvino.engazcrm.domain.repository

import io.reactivex.rxjava3.core.Completable

interface LoginRepository {

    fun login(email: String, password: String, isRememberMeEnabled: Boolean): Completable
}
