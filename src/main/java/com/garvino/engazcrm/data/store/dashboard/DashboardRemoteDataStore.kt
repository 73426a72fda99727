/*
 * Fetches dashboard counters by delegating each call to a DashboardRemote; both methods return the
 * remote's DashboardCounterEntity stream unchanged.
 */
package com.garvino.engazcrm.data.store.dashboard

import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity
import com.garvino.engazcrm.data.repository.dashboard.DashboardDataStore
import com.garvino.engazcrm.data.repository.dashboard.DashboardRemote
import io.reactivex.rxjava3.core.Observable

class DashboardRemoteDataStore(private val dashboardRemote: DashboardRemote) : DashboardDataStore {
    /**
     * isVersion1 goes to the remote as given; no branching on it happens here.
     */
    override fun getDashboard(isVersion1: Boolean): Observable<DashboardCounterEntity> {
        return dashboardRemote.getDashboard(isVersion1)
    }

    /**
     * Same pass-through as getDashboard, but calls the remote's manager-as-sales variant.
     */
    override fun getManagerDashboardAsSales(isVersion1: Boolean): Observable<DashboardCounterEntity> {
        return dashboardRemote.getManagerDashboardAsSales(isVersion1)
    }
}
