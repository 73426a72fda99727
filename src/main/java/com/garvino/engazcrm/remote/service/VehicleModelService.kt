/*
 * Posts a brand id as a form field and fetches one page of vehicle models, with skip and take
 * placed in the path.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.vehicleModel.VehicleModelListModelResponse

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface VehicleModelService {

    /**
     * For skip 0, take 20 and brandId 3, the request goes to models/all/0/20 with body brand_id=3.
     */
    @FormUrlEncoded
    @POST("models/all/{skip}/{take}")
    fun getModels(
        @Path("skip") skip: Int,
        @Path("take") take: Int,
        @Field("brand_id") brandId: Int
    ): Observable<VehicleModelListModelResponse>
}
