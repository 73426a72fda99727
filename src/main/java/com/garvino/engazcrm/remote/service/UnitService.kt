/*
 * Retrofit endpoints that send a UnitFilterParamsModel as the POST body and emit the matching
 * units in the shared array wrapper.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.unit.UnitFilterParamsModel
import com.garvino.engazcrm.remote.models.unit.UnitModel

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface UnitService {

    @POST("unit/filter")
    fun getUnitsByFilter(@Body body: UnitFilterParamsModel)
            : Observable<JsonArrayResponseWrapper<UnitModel>>

    /**
     * Uses the same path, body and result type as getUnitsByFilter, and differs from it only in
     * name.
     */
    @POST("unit/filter")
    fun getOwnerUnits(@Body body: UnitFilterParamsModel)
            : Observable<JsonArrayResponseWrapper<UnitModel>>

    @POST("unit/get/bulk")
    fun getUnitsByFilterV2(@Body body: UnitFilterParamsModel)
            : Observable<JsonArrayResponseWrapper<UnitModel>>

    /**
     * Sends the same request as getUnitsByFilterV2. The V2 pair posts to the bulk path instead of
     * the filter path.
     */
    @POST("unit/get/bulk")
    fun getOwnerUnitsV2(@Body body: UnitFilterParamsModel)
            : Observable<JsonArrayResponseWrapper<UnitModel>>
}
