/*
 * Copies a ClientEntity into a Client field by field, keeping brand and registration as they are
 * and the mobile number apart from its countryCode; a null entity gives a Client whose fields are
 * all null.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.ClientEntity
import com.garvino.engazcrm.domain.models.clients.Client

class ClientEntityMapper(
    private val mobileEntityMapper: MobileEntityMapper
) : EntityMapper<ClientEntity, Client> {
    override fun mapToDomain(entity: ClientEntity?): Client {
        // The mobile field is copied directly here rather than through MobileEntityMapper, so
        // whatever type ClientEntity gives it passes unchanged to Client.
        return Client(
            channelId = entity?.channelId,
            channelTitle = entity?.channelTitle,
            clientId = entity?.clientId,
            creationDate = entity?.creationDate,
            fullName = entity?.fullName,
            brand = entity?.brand,
            lastComment = entity?.lastComment,
            lastStage = entity?.lastStage,
            stageType = entity?.stageType,
            lastStageDate = entity?.lastStageDate,
            lastStageId = entity?.lastStageId,
            countryCode = entity?.countryCode,
            mobile = entity?.mobile,
            projectId = entity?.projectId,
            projectTitle = entity?.projectTitle,
            registration = entity?.registration,
            salesmanId = entity?.salesmanId,
            salesmanName = entity?.salesmanName
        )
    }

}
