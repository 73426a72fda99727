/*
 * Wraps StageModelMapper to convert a whole stage list response, with its count, status, total and
 * message, into a StageListEntity.
 */
package com.garvino.engazcrm.remote.mappers.stage

import com.garvino.engazcrm.data.models.stage.StageListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.stage.StageListModelResponse

class StageListModelMapper constructor(val stageModelMapper: StageModelMapper):ModelMapper<StageListModelResponse,StageListEntity>{
    override fun mapFromModel(model: StageListModelResponse?): StageListEntity {
        // A null model or null list gives a null list; otherwise the items are mapped one by one.
        return StageListEntity(model?.count,model?.list?.map { stageModelMapper.mapFromModel(it) },model?.status,model?.total,model?.message)
    }

}
