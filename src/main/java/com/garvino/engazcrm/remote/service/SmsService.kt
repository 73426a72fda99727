/*
 * Sends one text message to several mobile numbers as a form-encoded POST and emits the server
 * reply as an Observable.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SmsService {

    /**
     * Retrofit repeats the mobileNumbers[] field once for each list element. JvmSuppressWildcards
     * keeps the List parameter free of the wildcard type that Retrofit rejects.
     */
    @FormUrlEncoded
    @POST("sms/send")
    @JvmSuppressWildcards
    fun sendMessage(
        @Field("message") message: String,
        @Field("mobileNumbers[]") mobileNumbers: List<String>
    ): Observable<BaseResponseModel>
}
