/*
 * Flattens a nullable ClientModel into a ClientEntity by copying eighteen fields in constructor
 * order, without any type conversion.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientModel

class ClientModelMapper(private val mobileModelMapper: MobileModelMapper) : ModelMapper<ClientModel?, ClientEntity> {

    override fun mapFromModel(model: ClientModel?): ClientEntity {
        // Unlike ClientInfoModelMapperV2, salesmanId is passed through unparsed; the arguments are
        // positional, so they must follow the ClientEntity constructor, and a null model gives
        // all-null fields.
        val entity = ClientEntity(
                model?.channelId,
                model?.channelTitle,
                model?.clientId,
                model?.creationDate,
                model?.fullName,
                model?.brand,
                model?.lastComment,
                model?.lastStage,
                model?.stageType,
                model?.lastStageDate,
                model?.lastStageId,
                model?.countryCode,
                model?.mobile,
                model?.projectId,
                model?.projectTitle,
                model?.registration,
                model?.salesmanId,
                model?.salesmanName)
        return entity
    }


}
