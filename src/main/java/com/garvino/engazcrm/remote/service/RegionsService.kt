/*
 * Retrofit endpoint that reads one page of regions in the shared array response and emits it
 * through an RxJava Observable.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.regions.RegionModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface RegionsService {


    /**
     * Both ints go into the path, so skip 10 and take 10 ask for region/get/bulk/10/10.
     */
    @GET("region/get/bulk/{skip}/{take}")
    fun getRegions(@Path("skip") skip : Int, @Path("take") take : Int)
            : Observable<JsonArrayResponseWrapper<RegionModel>>
}
