/*
 * Maps a client's vehicle entry into a VehicleInfoView by copying channel, createBy, creationDate,
 * lastStage, salesman, titleAr and titleEn; ClientInfoViewMapper calls it for each element of the
 * vehicles list, and a null entry yields all-null fields.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.VehicleInfo
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.clients.VehicleInfoView

class VehicleInfoViewMapper :
    PresentationMapper<VehicleInfo, VehicleInfoView> {
    override fun mapToPresentation(domain: VehicleInfo?): VehicleInfoView {
        return VehicleInfoView(
            channel = domain?.channel,
            createBy = domain?.createBy,
            creationDate = domain?.creationDate,
            lastStage = domain?.lastStage,
            salesman = domain?.salesman,
            titleAr = domain?.titleAr,
            titleEn = domain?.titleEn
        )
    }

}
