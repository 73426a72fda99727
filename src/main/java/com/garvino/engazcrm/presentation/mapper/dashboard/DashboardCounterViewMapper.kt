/*
 * Converts a dashboard counter into its view, copying status and mapping each list element through
 * the injected DashboardItemViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.dashboard

import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.dashboard.DashboardCounterView

class DashboardCounterViewMapper(private val dashboardItemMapper: DashboardItemViewMapper):PresentationMapper<DashboardCounter,DashboardCounterView> {
    override fun mapToPresentation(domain: DashboardCounter?): DashboardCounterView {
        return DashboardCounterView(
            domain?.list?.map {
                dashboardItemMapper.mapToPresentation(it)
            },
            domain?.status)
    }
}
