/*
 * Declares two DashboardCounter sources, the plain dashboard and the manager's dashboard as sales.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter
import io.reactivex.rxjava3.core.Observable

interface DashboardRepository {

    fun getDashboard(): Observable<DashboardCounter>

    fun getManagerDashboardAsSales(): Observable<DashboardCounter>
}
