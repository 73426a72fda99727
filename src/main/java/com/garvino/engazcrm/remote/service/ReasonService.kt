/*
 * Retrofit endpoint that reads one page of reasons inside the shared array wrapper and emits it
 * through an RxJava Observable.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.reason.ReasonModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface ReasonService {

    /**
     * Both ints fill the path, so skip 0 and take 50 request reason/list/0/50.
     */
    @GET("reason/list/{skip}/{take}")
    fun getReasons(@Path("skip") skip: Int, @Path("take") take: Int)
            : Observable<JsonArrayResponseWrapper<ReasonModelResponse>>
}
