/*
 * Copies a domain Stage's id, region title, title and type one-to-one into a StageView, with no
 * conversion of any value.
 */
package com.garvino.engazcrm.presentation.mapper.stage

import com.garvino.engazcrm.domain.models.stage.Stage
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.stage.StageView

class StageViewMapper :
    PresentationMapper<Stage, StageView> {
    /**
     * A null Stage, including a null element passed in from StageListViewMapper, gives a StageView
     * with all four fields null.
     */
    override fun mapToPresentation(domain: Stage?): StageView {
        return StageView(
            stageId = domain?.stageId,
            regionTitle = domain?.regionTitle,
            title = domain?.title,
            type = domain?.type
        )
    }
}
