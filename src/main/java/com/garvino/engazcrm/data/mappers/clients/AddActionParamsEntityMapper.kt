/*
 * Converts action parameters between the data-layer AddActionParamsEntity and the domain
 * AddActionParams in both directions, copying the same eighteen fields by name with no conversion.
 * The two methods mirror each other, so a field added to one side must be added to both methods or
 * it is lost when a value is mapped one way and back.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.AddActionParamsEntity
import com.garvino.engazcrm.domain.models.clients.AddActionParams

class AddActionParamsEntityMapper : EntityMapper<AddActionParamsEntity, AddActionParams> {
    /**
     * Unlike the other mappers here, the argument must not be null: the !! on the first field
     * throws a NullPointerException for null input before any object is built.
     */
    override fun mapToDomain(entity: AddActionParamsEntity?): AddActionParams {
        return AddActionParams(
            clientId = entity!!.clientId,
            stageId = entity.stageId,
            actionDate = entity.actionDate,
            via = entity.via,
            unitId = entity.unitId,
            unitIds = entity.unitIds,
            clientFullname = entity.clientFullname,
            clientNumber = entity.clientNumber,
            clientEmail = entity.clientEmail,
            unitType = entity.unitType,
            unitCost = entity.unitCost,
            attachment = entity.attachment,
            startDate = entity.startDate,
            endDate = entity.endDate,
            isNoAnswer = entity.isNoAnswer,
            cancelReasonId = entity.cancelReasonId,
            comment = entity.comment,
            callDuration = entity.callDuration
        )
    }

    /**
     * Reverses mapToDomain field for field, with the same rule that a null domain argument throws
     * a NullPointerException at the first field.
     */
    fun mapFromDomain(domain: AddActionParams?): AddActionParamsEntity {
        return AddActionParamsEntity(
            clientId = domain!!.clientId,
            stageId = domain.stageId,
            actionDate = domain.actionDate,
            via = domain.via,
            unitId = domain.unitId,
            unitIds = domain.unitIds,
            clientFullname = domain.clientFullname,
            clientNumber = domain.clientNumber,
            clientEmail = domain.clientEmail,
            unitType = domain.unitType,
            unitCost = domain.unitCost,
            attachment = domain.attachment,
            startDate = domain.startDate,
            endDate = domain.endDate,
            isNoAnswer = domain.isNoAnswer,
            cancelReasonId = domain.cancelReasonId,
            comment = domain.comment,
            callDuration = domain.callDuration
        )
    }
}
