/*
 * Signs a user in through the login data store and reduces the flow to a Completable. The response
 * must have a true status and a non-empty token. The token is then handed to the data store,
 * device registration runs, and only after that completes are the token and email written to
 * preferences. Any error in the chain sets the data store token to an empty string.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.models.login.LoginEntity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.login.LoginDataStoreFactory
import com.garvino.engazcrm.domain.interactors.device.RegisterDeviceUseCase
import com.garvino.engazcrm.domain.repository.LoginRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class LoginDataRepoImpl(
    private val loginDataStoreFactory: LoginDataStoreFactory,
    private val preferencesHelper: PreferencesHelper,
    private val registerDeviceUseCase: RegisterDeviceUseCase
) : LoginRepository {

    override fun login(email: String, password: String, isRememberMeEnabled: Boolean): Completable {
        // Holds the checked response between stages, because flatMapCompletable and doOnComplete
        // need it after the stream has moved past the response.
        var loginResultEntity: LoginEntity? = null

        // The remember-me flag is sent as 1 or 0.
        return loginDataStoreFactory.dataStore.login(email, password, if (isRememberMeEnabled) 1 else 0)
            .flatMap {
                // A null or false status, or a null or empty token, ends the stream with a
                // SERVER_FAILED error, which then runs the doOnError handler.
                if (it.status == null || it.status == false || it.token.isNullOrEmpty()) {
                    throw GarvinoException(GarvinoException.ExceptionType.SERVER_FAILED, IllegalArgumentException())
                }
                loginResultEntity = it
                Observable.just(it)
            }
            .flatMapCompletable {
                // The token reaches the data store before registerDeviceUseCase runs. If
                // registration fails, doOnError overwrites it.
                loginResultEntity?.token?.let { token -> loginDataStoreFactory.dataStore.setToken(token) }
                registerDeviceUseCase.getCompletable()
            }
            .doOnComplete { loginResultEntity?.let { saveUserData(it, email) } }
            .doOnError { loginDataStoreFactory.dataStore.setToken("") }
    }

    private fun saveUserData(loginResultEntity: LoginEntity, userEmail: String) {
        // Repeats the status and token check, so preferences are written only when both hold.
        if (loginResultEntity.status == true && !loginResultEntity.token.isNullOrEmpty()) {
            preferencesHelper.saveApiToken(loginResultEntity.token)
            loginDataStoreFactory.dataStore.setToken(loginResultEntity.token)
            preferencesHelper.saveUserEmail(userEmail)
        }
    }
}
