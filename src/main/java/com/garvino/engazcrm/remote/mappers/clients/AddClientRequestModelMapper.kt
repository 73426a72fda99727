/*
 * Converts add-client parameters both ways between remote model and entity, handing the main
 * mobile and each other phone to the injected mobile mapper. Only mapFromModel belongs to the
 * ModelMapper contract; mapToModel is its reverse, copying field for field back to the model.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.AddClientParamsEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.AddClientParamsModel

class AddClientRequestModelMapper(
    private val mobileModelMapper: MobileModelMapper
) : ModelMapper<AddClientParamsModel, AddClientParamsEntity> {

    /**
     * Declared nullable but always returns an entity; a null email becomes an empty string, and a
     * missing otherPhones list stays null.
     */
    override fun mapFromModel(model: AddClientParamsModel?): AddClientParamsEntity? {
        return AddClientParamsEntity(
            fullName = model?.fullName,
            mobile = mobileModelMapper.mapFromModel(model?.mobile),
            email = model?.email ?: "",
            projectId = model?.projectId,
            channelId = model?.channelId,
            brandId = model?.brandId,
            vehicleModelId = model?.vehicleModelId,
            vehicleTypeId = model?.vehicleTypeId,
            budget = model?.budget,
            moreInfo = model?.moreInfo,
            clientId = model?.clientId,
            otherPhones = model?.otherPhones?.map { mobileModelMapper.mapFromModel(it) }
        )
    }

    /**
     * Needs a non-null entity and copies email as is, so the empty-string default set by
     * mapFromModel survives a round trip; a null otherPhones stays null.
     */
    fun mapToModel(entity: AddClientParamsEntity): AddClientParamsModel {
        return AddClientParamsModel(
            fullName = entity.fullName,
            mobile = mobileModelMapper.mapToModel(entity.mobile),
            email = entity.email,
            projectId = entity.projectId,
            channelId = entity.channelId,
            brandId = entity.brandId,
            vehicleModelId = entity.vehicleModelId,
            vehicleTypeId = entity.vehicleTypeId,
            budget = entity.budget,
            moreInfo = entity.moreInfo,
            clientId = entity.clientId,
            otherPhones = entity.otherPhones?.map { mobileModelMapper.mapToModel(it) }
        )
    }
}
