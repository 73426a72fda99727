/*
 * Builds the UI view of a domain vehicle type list, mapping each element with the injected
 * VehicleTypeViewMapper and copying the other four fields unchanged.
 */
package com.garvino.engazcrm.presentation.mappers.vehicleType

import com.garvino.engazcrm.domain.models.vehicleType.VehicleTypeList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeListView

class VehicleTypeListViewMapper(private val vehicleTypeMapper: VehicleTypeViewMapper) : PresentationMapper<VehicleTypeList, VehicleTypeListView>{
    override fun mapToPresentation(domain: VehicleTypeList?): VehicleTypeListView {
        return VehicleTypeListView(
            count = domain?.count,
            list = domain?.list?.map {
                // Mapping keeps element order; count and total are copied, not recomputed from the
                // mapped list.
                vehicleTypeMapper.mapToPresentation(it)
            },
            status = domain?.status,
            total = domain?.total,
            message = domain?.message
        )
    }
}
