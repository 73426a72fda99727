/*
 * Builds the UI view of a domain vehicle model list, mapping each element through the injected
 * VehicleModelViewMapper and copying count, total, status and message unchanged.
 */
package com.garvino.engazcrm.presentation.mappers.vehicleModel

import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModelList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelListView

class VehicleModelListViewMapper (private val vehicleModelViewMapper: VehicleModelViewMapper) : PresentationMapper<VehicleModelList, VehicleModelListView>{
    override fun mapToPresentation(domain: VehicleModelList?): VehicleModelListView {
        return VehicleModelListView(
            count = domain?.count,
            list = domain?.list?.map {
                // Elements keep their order; a null domain or list leaves list null, not empty.
                vehicleModelViewMapper.mapToPresentation(it)
            },
            status = domain?.status,
            total = domain?.total,
            message = domain?.message
        )
    }
}
