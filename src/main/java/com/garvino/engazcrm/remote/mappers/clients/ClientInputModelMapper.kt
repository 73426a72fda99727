/*
 * Copies the nine fields of a nullable ClientInputModel one to one into a ClientInputEntity with
 * no conversion; a null model gives an entity whose fields are all null.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientInputModel

class ClientInputModelMapper : ModelMapper<ClientInputModel?, ClientInputEntity> {
    override fun mapFromModel(model: ClientInputModel?): ClientInputEntity {

        // Arguments are positional, so any reordering of the entity's parameters must be repeated
        // here.
        val entity = ClientInputEntity(
                model?.cfId,
                model?.isPage,
                model?.isRequired,
                model?.isSystem,
                model?.key,
                model?.order,
                model?.selectList,
                model?.title,
                model?.type
        )
        return entity
    }


}
