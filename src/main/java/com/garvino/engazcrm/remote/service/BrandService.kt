/*
 * Retrofit GET endpoint that pages brands with skip and take as path segments and parses the reply
 * into BrandListModelResponse.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.brand.BrandListModelResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface BrandService {

    @GET("brand/all/{skip}/{take}")
    fun getBrands(
        @Path("skip") skip: Int,
        @Path("take") take: Int
    ): Observable<BrandListModelResponse>

}
