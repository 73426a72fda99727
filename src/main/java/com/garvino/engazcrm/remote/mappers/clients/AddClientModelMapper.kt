/*
 * Turns the reply to adding a client into an entity, carrying code, message, status and
 * registration over unchanged; a null reply gives all nulls.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.AddClientEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.AddClientResponseModel

class AddClientModelMapper : ModelMapper<AddClientResponseModel, AddClientEntity> {
    override fun mapFromModel(model: AddClientResponseModel?): AddClientEntity {
        return AddClientEntity(
            code = model?.code,
            message = model?.message,
            status = model?.status,
            registration = model?.registration)
    }
}
