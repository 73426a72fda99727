/*
 * Maps one dashboard item to a view holding its counter and title.
 */
package com.garvino.engazcrm.presentation.mapper.dashboard

import com.garvino.engazcrm.domain.models.dashboard.DashboardItem
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.dashboard.DashboardItemView

class DashboardItemViewMapper:PresentationMapper<DashboardItem,DashboardItemView> {
    override fun mapToPresentation(domain: DashboardItem?): DashboardItemView {
        // Null input yields a view whose counter and title are both null.
        return DashboardItemView(domain?.counter,domain?.title)
    }
}
