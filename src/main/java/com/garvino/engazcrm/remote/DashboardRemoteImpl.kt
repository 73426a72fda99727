/*
 * Fetches dashboard counters from the remote service and turns each reply into a
 * DashboardCounterEntity. Both methods pick one of two endpoints by a flag, run the reply through
 * the same mapper, and then pass it through adaptExceptionError.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity
import com.garvino.engazcrm.data.repository.dashboard.DashboardRemote
import com.garvino.engazcrm.remote.mappers.dashboard.DashboardModelResponseMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.DashboardService
import io.reactivex.rxjava3.core.Observable

class DashboardRemoteImpl(
    private val dashboardService: DashboardService,
    private val dashboardModelResponseMapper: DashboardModelResponseMapper
) : DashboardRemote {

    override fun getDashboard(isVersion1: Boolean): Observable<DashboardCounterEntity> {
        // If isVersion1 is true, getDashboard is called; if false, getDashboardV2. Either reply
        // goes to the same mapper, so both endpoints must return a type it accepts.
        val dashboard = if (isVersion1) dashboardService.getDashboard() else dashboardService.getDashboardV2()
        return dashboard
            .map {
                dashboardModelResponseMapper.mapFromModel(it)
            }.adaptExceptionError()
    }

    override fun getManagerDashboardAsSales(isVersion1: Boolean): Observable<DashboardCounterEntity> {
        // The flag works the same way as in getDashboard. For example, false selects
        // getManagerDashboardAsSalesV2.
        val dashboard = if (isVersion1) dashboardService.getManagerDashboardAsSales()
        else dashboardService.getManagerDashboardAsSalesV2()
        return dashboard
            .map {
                dashboardModelResponseMapper.mapFromModel(it)
            }.adaptExceptionError()
    }
}
