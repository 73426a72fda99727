/*
 * Retrofit endpoints for client check-ins. One lists the recorded check-ins for a client and
 * salesman, and the other records a new check-in at a position. Both are POSTs that send every
 * value as a query parameter, not in a body.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.BaseResponseModel
import com.garvino.engazcrm.remote.models.JsonArrayResponseWrapper
import com.garvino.engazcrm.remote.models.clients.CheckedInLocationResponseModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckedInLocationService {
    /**
     * The date bounds default to null, and Retrofit omits null query parameters, so leaving them
     * out sends no date filter.
     */
    @POST("client/checkIn/list/{skip}/{take}")
    fun getCheckedInLocations(
        @Path("skip") skip: Int,
        @Path("take") take: Int,
        @Query("client_id") clientId: Int,
        @Query("salesman_id") salesmanId: Int,
        @Query("check_date_from") startDate: String? = null,
        @Query("check_date_to") endDate: String? = null,
    ): Observable<JsonArrayResponseWrapper<CheckedInLocationResponseModel>>

    /**
     * Coordinates go out as strings, exactly as the caller formats them, and checkin_date is
     * dropped when null.
     */
    @POST("client/checkIn")
    fun checkInForClient(
        @Query("client_id") clientId: Int,
        @Query("salesman_id") salesmanId: Int,
        @Query("lat") lat: String,
        @Query("lng") lng: String,
        @Query("checkin_date") checkInDate: String? = null,
    ): Observable<BaseResponseModel>
}
