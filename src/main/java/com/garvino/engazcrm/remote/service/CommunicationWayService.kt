package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.communicationway.CommunicationWayModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface CommunicationWayService {

    /**
     * Wrapped in JsonArrayResponseWrapper, so adaptExceptionError can turn a false status into an
     * GarvinoException.
     */
    @GET("communicateway/get/bulk/{skip}/{take}")
    fun getCommunicationWays(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<JsonArrayResponseWrapper<CommunicationWayModel>>

}
