/*
 * Converts a CommunicationWayEntity to the domain CommunicationWay, copying its id, title and
 * deletedAt as they are.
 */
package com.garvino.engazcrm.data.mappers.communicationway

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity
import com.garvino.engazcrm.domain.models.communicationway.CommunicationWay

class CommunicationWayEntityMapper : EntityMapper<CommunicationWayEntity, CommunicationWay> {

    override fun mapToDomain(entity: CommunicationWayEntity?): CommunicationWay {

        // deletedAt is passed on unchanged, so whoever reads the domain object decides whether the
        // way counts as deleted; a null entity gives all nulls.
        return CommunicationWay(
            communicateWayId = entity?.communicateWayId,
            title = entity?.title,
            deletedAt = entity?.deletedAt
        )
    }

}
