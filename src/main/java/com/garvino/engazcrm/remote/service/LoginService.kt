/*
 * Retrofit endpoint that sends a LoginRequest as the request body to login and parses the reply
 * into LoginResponseModel.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.login.LoginRequest
import com.garvino.engazcrm.remote.models.login.LoginResponseModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("login")
    fun login(@Body loginRequest: LoginRequest): Observable<LoginResponseModel>
}
