/*
 * Declares two dashboard counter queries, one plain and one for a manager seen as sales. Each
 * takes an isVersion1 flag and emits a DashboardCounterEntity.
 */
package com.garvino.engazcrm.data.repository.dashboard

import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity

import io.reactivex.rxjava3.core.Observable

interface DashboardDataStore {
    fun getDashboard(isVersion1: Boolean): Observable<DashboardCounterEntity>

    fun getManagerDashboardAsSales(isVersion1: Boolean): Observable<DashboardCounterEntity>
}
