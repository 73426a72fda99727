/*
 * Builds a CommunicationWayView from the domain object's communicateWayId, deletedAt and title.
 */
package com.garvino.engazcrm.presentation.mapper.communicationway

import com.garvino.engazcrm.domain.models.communicationway.CommunicationWay
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.communicationway.CommunicationWayView

class CommunicationWayViewMapper:PresentationMapper<CommunicationWay,CommunicationWayView> {
    override fun mapToPresentation(domain: CommunicationWay?): CommunicationWayView {
        // A null input produces a view with all three fields null rather than throwing, so callers
        // never receive a null view.
        return CommunicationWayView(
            domain?.communicateWayId,
            domain?.deletedAt,
            domain?.title)
    }
}
