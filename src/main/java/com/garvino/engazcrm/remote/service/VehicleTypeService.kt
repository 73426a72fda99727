/*
 * Fetches one page of vehicle types for a given model id, sending the paging values in the path
 * and the model id as a form field.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.vehicleType.VehicleTypeListModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface VehicleTypeService {

    /**
     * For skip 0, take 20 and modelId 7, the request goes to vehicle_type/all/0/20 with body
     * model_id=7.
     */
    @FormUrlEncoded
    @POST("vehicle_type/all/{skip}/{take}")
    fun getModels(
        @Path("skip") skip: Int,
        @Path("take") take: Int,
        @Field("model_id") modelId: Int
    ): Observable<VehicleTypeListModelResponse>
}
