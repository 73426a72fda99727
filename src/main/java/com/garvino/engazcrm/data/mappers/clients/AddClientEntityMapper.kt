/*
 * Copies the code, message, status and registration fields of an AddClientEntity response into an
 * AddClient; a null entity gives an AddClient with all four null.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.AddClientEntity
import com.garvino.engazcrm.domain.models.clients.AddClient

class AddClientEntityMapper : EntityMapper<AddClientEntity, AddClient> {
    override fun mapToDomain(entity: AddClientEntity?): AddClient {
        return AddClient(
            code = entity?.code,
            message = entity?.message,
            status = entity?.status,
            registration = entity?.registration
        )
    }
}
