/*
 * Builds a DashboardCounterEntity from a dashboard response by mapping each list item through
 * DashboardItemModelMapper and copying the status.
 */
package com.garvino.engazcrm.remote.mappers.dashboard

import com.garvino.engazcrm.data.models.dashboard.DashboardCounterEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.dashboard.DashboardModelResponse

class DashboardModelResponseMapper(private val dashboardItemModelMapper: DashboardItemModelMapper) :
    ModelMapper<DashboardModelResponse, DashboardCounterEntity> {
    override fun mapFromModel(model: DashboardModelResponse?): DashboardCounterEntity {
        // A null response or list leaves the list null, not empty; an empty list maps to an empty
        // list.
        return DashboardCounterEntity(
            list = model?.list?.map { dashboardItemModelMapper.mapFromModel(it) },
            status = model?.status
        )
    }
}
