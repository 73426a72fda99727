/*
 * Copies a domain vehicle type's seven fields, including its brand and model titles and typeId,
 * into the view model the UI shows, unchanged.
 */
package com.garvino.engazcrm.presentation.mappers.vehicleType

import com.garvino.engazcrm.domain.models.vehicleType.VehicleType
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.vehicleType.VehicleTypeView

class VehicleTypeViewMapper : PresentationMapper<VehicleType, VehicleTypeView>{

    /**
     * Never throws on a null domain: every field of the returned view is then null.
     */
    override fun mapToPresentation(domain: VehicleType?): VehicleTypeView {
        return VehicleTypeView(
            brandTitleAr = domain?.brandTitleAr,
            brandTitleEn = domain?.brandTitleEn,
            modelTitleAr = domain?.modelTitleAr,
            modelTitleEn = domain?.modelTitleEn,
            titleAr = domain?.titleAr,
            titleEn = domain?.titleEn,
            typeId = domain?.typeId
        )
    }
}
