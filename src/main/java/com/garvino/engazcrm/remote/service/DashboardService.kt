/*
 * Retrofit GET endpoints for dashboard counts: two under dashboard/counter and two under
 * dashboard/counts, each pair with a sales variant, and all four parsed into the same
 * DashboardModelResponse.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.dashboard.DashboardModelResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface DashboardService {

    @GET("dashboard/counter")
    fun getDashboard(): Observable<DashboardModelResponse>

    @GET("dashboard/counts")
    fun getDashboardV2(): Observable<DashboardModelResponse>

    @GET("dashboard/counts/sales")
    fun getManagerDashboardAsSalesV2(): Observable<DashboardModelResponse>

    @GET("dashboard/counter/sales")
    fun getManagerDashboardAsSales(): Observable<DashboardModelResponse>

}
