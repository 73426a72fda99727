/*
 * Converts a domain StageList into a StageListView, copying count, status and total as they are
 * and turning each stage element into a StageView through the injected StageViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.stage

import com.garvino.engazcrm.domain.models.stage.StageList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.stage.StageListView

class StageListViewMapper(val stageViewMapper: StageViewMapper) :
    PresentationMapper<StageList, StageListView> {
    /**
     * A null argument gives a StageListView with every field null, and a null list stays null;
     * otherwise order and size are kept, one StageView per element.
     */
    override fun mapToPresentation(domain: StageList?): StageListView {
        return StageListView(count = domain?.count,
        list = domain?.list?.map {
            stageViewMapper.mapToPresentation(it)
        },
        status = domain?.status,
        total = domain?.total)
    }
}
