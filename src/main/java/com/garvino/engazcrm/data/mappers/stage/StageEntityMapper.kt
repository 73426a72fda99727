/*
 * Converts one StageEntity into a domain Stage by copying its id, region title, title, order and
 * type; StageListEntityMapper applies it to each list element.
 */
package com.garvino.engazcrm.data.mappers.stage

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.stage.StageEntity
import com.garvino.engazcrm.domain.models.stage.Stage

class StageEntityMapper : EntityMapper<StageEntity, Stage> {
    /**
     * Null input gives a Stage with all five fields null.
     */
    override fun mapToDomain(entity: StageEntity?): Stage {
        return Stage(
            stageId = entity?.stageId,
            regionTitle = entity?.regionTitle,
            title = entity?.title,
            order = entity?.order,
            type = entity?.type
        )
    }
}
