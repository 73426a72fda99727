/*
 * Maps a DashboardCounterEntity to the domain DashboardCounter by converting its item list with
 * the injected DashboardItemEntityMapper and copying status.
 */
package com.garvino.engazcrm.data.mappers.dashbboard

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity
import com.garvino.engazcrm.domain.models.dashboard.DashboardCounter

class DashboardCounterEntityMapper(
    private val dashboardItemEntityMapper: DashboardItemEntityMapper
) :
    EntityMapper<DashboardCounterEntity, DashboardCounter> {

    override fun mapToDomain(entity: DashboardCounterEntity?): DashboardCounter {
        // A null entity or a null list leaves list null; two items, for example, give two
        // DashboardItems in the same order.
        val list = entity?.list?.map { dashboardItemEntity ->
            dashboardItemEntityMapper.mapToDomain(dashboardItemEntity)
        }

        return DashboardCounter(
            list = list,
            status = entity?.status
        )
    }

}
