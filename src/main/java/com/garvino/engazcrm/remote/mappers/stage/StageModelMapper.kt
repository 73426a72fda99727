/*
 * Converts a remote StageModel into a StageEntity by copying stageId, regionTitle, title, type and
 * order by position.
 */
package com.garvino.engazcrm.remote.mappers.stage

import com.garvino.engazcrm.data.models.stage.StageEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.stage.StageModel

class StageModelMapper : ModelMapper<StageModel,StageEntity> {

    override fun mapFromModel(model: StageModel?): StageEntity {
        // A null model yields an all-null entity.
        return StageEntity(model?.stageId,model?.regionTitle,model?.title,model?.type,model?.order)
    }

}
