/*
 * Maps a CommunicationWayModel to a CommunicationWayEntity by copying its communicateWayId, title
 * and deletedAt values field for field.
 */
package com.garvino.engazcrm.remote.mappers.communicationway

import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.communicationway.CommunicationWayModel

class CommunicationWayModelMapper : ModelMapper<CommunicationWayModel, CommunicationWayEntity> {

    override fun mapFromModel(model: CommunicationWayModel?): CommunicationWayEntity {
        // A null model still returns an entity, with all three fields null.
        return CommunicationWayEntity(
                communicateWayId = model?.communicateWayId,
                title = model?.title,
                deletedAt = model?.deletedAt
        )
    }
}
