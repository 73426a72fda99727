/*
 * Turns one DashboardItemEntity into a DashboardItem by copying counter and title;
 * DashboardCounterEntityMapper calls it once for each list element.
 */
package com.garvino.engazcrm.data.mappers.dashbboard

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.dashboard.DashboardItemEntity
import com.garvino.engazcrm.domain.models.dashboard.DashboardItem

class DashboardItemEntityMapper : EntityMapper<DashboardItemEntity, DashboardItem> {

    override fun mapToDomain(entity: DashboardItemEntity?): DashboardItem {

        // A null entity gives a DashboardItem with counter and title both null.
        return DashboardItem(
            counter = entity?.counter,
            title = entity?.title
        )
    }

}
