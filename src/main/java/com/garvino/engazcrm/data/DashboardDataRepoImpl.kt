/*
 * Fetches dashboard counters from the data store and maps each result to a domain
 * DashboardCounter. Both methods pass the stored company-version flag to the data store. They
 * differ only in the data-store call they make: getDashboard or getManagerDashboardAsSales.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.dashbboard.DashboardCounterEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.dashboard.DashboardDataStoreFactory
import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter
import com.garvino.engazcrm.domain.repository.DashboardRepository

import io.reactivex.rxjava3.core.Observable

class DashboardDataRepoImpl(
    private val dashboardDataStoreFactory: DashboardDataStoreFactory,
    private val dashboardCounterMapper: DashboardCounterEntityMapper,
    val preferencesHelper: PreferencesHelper
) : DashboardRepository {
    override fun getDashboard(): Observable<DashboardCounter> {
        return dashboardDataStoreFactory
            .dataStore
            .getDashboard(preferencesHelper.isCompanyVersion1())
            .map {
                dashboardCounterMapper.mapToDomain(it)
            }
    }

    override fun getManagerDashboardAsSales(): Observable<DashboardCounter> {
        return dashboardDataStoreFactory
            .dataStore
            .getManagerDashboardAsSales(preferencesHelper.isCompanyVersion1())
            .map {
                dashboardCounterMapper.mapToDomain(it)
            }
    }
}
