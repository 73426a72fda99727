/*
 * Converts a ReasonModelResponse into a ReasonEntity by copying its reasonId and title.
 */
package com.garvino.engazcrm.remote.mappers.reason

import com.garvino.engazcrm.data.models.reason.ReasonEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.reason.ReasonModelResponse

class ReasonModelMapper : ModelMapper<ReasonModelResponse,ReasonEntity> {
    override fun mapFromModel(model: ReasonModelResponse?): ReasonEntity {
        // A null model yields an entity with both fields null.
        return ReasonEntity(model?.reasonId,model?.title)
    }

}
