/*
 * Turns a possibly null check-in record into a CheckedInLocationView by copying its date, ids and
 * lat/lng coordinates one to one; a null input gives a view whose six fields are all null.
 */
package com.garvino.engazcrm.presentation.mapper.checkedinlocation

import com.garvino.engazcrm.domain.models.clients.CheckedInLocation
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.checkedinlocation.CheckedInLocationView

class CheckedInLocationPresentationMapper :
    PresentationMapper<CheckedInLocation, CheckedInLocationView> {
    override fun mapToPresentation(domain: CheckedInLocation?): CheckedInLocationView {
        return CheckedInLocationView(
            checkInDate = domain?.checkInDate,
            checkInId = domain?.checkInId,
            clientId = domain?.clientId,
            lat = domain?.lat,
            lng = domain?.lng,
            salesmanId = domain?.salesmanId
        )
    }

}
