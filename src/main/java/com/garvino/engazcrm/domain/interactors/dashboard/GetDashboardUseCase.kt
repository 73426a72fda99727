/*
 * Supplies the dashboard counters from the repository as an observable use case, passing its
 * PostExecutionThread to the ObservableUseCase base.
 */
package com.garvino.engazcrm.domain.interactors.dashboard

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter
import com.garvino.engazcrm.domain.repository.DashboardRepository

import io.reactivex.rxjava3.core.Observable

class GetDashboardUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val dashboardRepository: DashboardRepository
) : ObservableUseCase<DashboardCounter, Any>(postExecutionThread) {

    // No parameter is read, so callers may pass null or anything.
    override fun buildUseCaseObservable(params: Any?): Observable<DashboardCounter> {
        return dashboardRepository.getDashboard()
    }
}
