/*
 * Retrofit endpoint that pages brokers by a body-less POST with skip and take in the path,
 * returning the JsonArrayResponseWrapper type that adaptExceptionError checks for a false status.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.brokers.BrokerModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST
import retrofit2.http.Path

interface BrokersService {
    @POST("broker/get/all/{skip}/{take}")
    fun getBrokers(@Path("skip") skip: Int,
                   @Path("take") take: Int): Observable<JsonArrayResponseWrapper<BrokerModel>>
}
