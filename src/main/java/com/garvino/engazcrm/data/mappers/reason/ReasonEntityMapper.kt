/*
 * Converts a data-layer ReasonEntity into a domain Reason by copying reasonId and title; a null
 * entity yields a Reason with both fields null.
 */
package com.garvino.engazcrm.data.mappers.reason

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.reason.ReasonEntity
import com.garvino.engazcrm.domain.models.reason.Reason

class ReasonEntityMapper :EntityMapper<ReasonEntity,Reason> {

    override fun mapToDomain(entity: ReasonEntity?): Reason {
        return Reason(
            reasonId = entity?.reasonId,
            title = entity?.title
        )
    }
}
