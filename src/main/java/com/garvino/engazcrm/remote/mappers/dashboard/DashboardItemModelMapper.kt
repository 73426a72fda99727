/*
 * Converts one dashboard item, its counter and title, into a DashboardItemEntity;
 * DashboardModelResponseMapper applies it to each item of a dashboard response.
 */
package com.garvino.engazcrm.remote.mappers.dashboard

import com.garvino.engazcrm.data.models.dashboard.DashboardItemEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.dashboard.DashboardItemModel

class DashboardItemModelMapper : ModelMapper<DashboardItemModel, DashboardItemEntity> {
    override fun mapFromModel(model: DashboardItemModel?): DashboardItemEntity {
        return DashboardItemEntity(
            counter = model?.counter,
            title = model?.title
        )
    }

}
