/*
 * Copies a domain vehicle model's eight fields into the view model the UI shows, with no
 * conversion and no check that startProductionYear precedes endProductionYear.
 */
package com.garvino.engazcrm.presentation.mappers.vehicleModel

import com.garvino.engazcrm.domain.models.vehicleModel.VehicleModel
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.vehicleModel.VehicleModelView

class VehicleModelViewMapper : PresentationMapper<VehicleModel, VehicleModelView>{

    /**
     * A null domain yields a view whose fields are all null, so the UI must handle missing values.
     */
    override fun mapToPresentation(domain: VehicleModel?): VehicleModelView {
        return VehicleModelView(
            brandTitleAr = domain?.brandTitleAr,
            brandTitleEn = domain?.brandTitleEn,
            creationDate = domain?.creationDate,
            endProductionYear = domain?.endProductionYear,
            modelId = domain?.modelId,
            startProductionYear = domain?.startProductionYear,
            titleAr = domain?.titleAr,
            titleEn = domain?.titleEn
        )
    }
}
