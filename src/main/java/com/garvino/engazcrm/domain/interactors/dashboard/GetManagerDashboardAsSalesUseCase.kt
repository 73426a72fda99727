/*
 * Supplies dashboard counters from the repository's manager-as-sales call, using the same
 * DashboardCounter type and base class as the plain dashboard use case.
 */
package com.garvino.engazcrm.domain.interactors.dashboard

import com.garvino.engazcrm.domain.executor.ObservableUseCase
import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter
import com.garvino.engazcrm.domain.repository.DashboardRepository

import io.reactivex.rxjava3.core.Observable

class GetManagerDashboardAsSalesUseCase
constructor(
    postExecutionThread: PostExecutionThread,
    private val dashboardRepository: DashboardRepository
) : ObservableUseCase<DashboardCounter, Any>(postExecutionThread) {

    // Parameters are ignored; null is accepted.
    override fun buildUseCaseObservable(params: Any?): Observable<DashboardCounter> =
        dashboardRepository.getManagerDashboardAsSales()
}
