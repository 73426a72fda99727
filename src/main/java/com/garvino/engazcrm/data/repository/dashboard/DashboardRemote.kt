/*
 * Mirrors DashboardDataStore: both counter queries take an isVersion1 flag and emit a
 * DashboardCounterEntity through an Observable.
 */
package com.garvino.engazcrm.data.repository.dashboard

import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity

import io.reactivex.rxjava3.core.Observable

interface DashboardRemote {
    fun getDashboard(isVersion1: Boolean): Observable<DashboardCounterEntity>

    fun getManagerDashboardAsSales(isVersion1: Boolean): Observable<DashboardCounterEntity>
}
