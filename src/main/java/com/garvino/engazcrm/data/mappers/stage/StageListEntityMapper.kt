/*
 * Converts a paged StageListEntity into a domain StageList, copying count, total, status and
 * message and delegating each list element to the injected StageEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.stage

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.stage.StageListEntity
import com.garvino.engazcrm.domain.models.stage.StageList

class StageListEntityMapper(
    private val stageEntityMapper: StageEntityMapper
) : EntityMapper<StageListEntity, StageList> {
    /**
     * A null list maps to null and an empty list to an empty list; a null element becomes an
     * all-null Stage.
     */
    override fun mapToDomain(entity: StageListEntity?): StageList {
        return StageList(
            count = entity?.count,
            list = entity?.list?.map { stageEntityMapper.mapToDomain(it) },
            status = entity?.status,
            total = entity?.total,
            message = entity?.message
        )
    }
}
