/*
 * Retrofit endpoint that returns one page of stages, chosen by the skip and take path values, as
 * an RxJava Observable.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.stage.StageListModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface StageService {

    @GET("stage/get/bulk/{skip}/{take}")
    fun getStages(@Path("skip") skip: Int, @Path("take") take: Int)
            : Observable<StageListModelResponse>
}
