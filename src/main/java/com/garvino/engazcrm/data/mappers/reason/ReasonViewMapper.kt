/*
 * Converts a domain Reason into a presentation-layer ReasonView by copying reasonId and title; a
 * null Reason gives a view with both fields null.
 */
package com.garvino.engazcrm.data.mappers.reason

import com.garvino.engazcrm.domain.models.reason.Reason
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.reason.ReasonView

class ReasonViewMapper : PresentationMapper<Reason, ReasonView> {
    override fun mapToPresentation(domain: Reason?): ReasonView {
        return ReasonView(
            reasonId = domain?.reasonId,
            title = domain?.title
        )

    }


}
