/*
 * Converts a ClientInputEntity into the domain ClientInput by copying its nine fields one to one
 * through safe calls, with no parsing, conversion or default values.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.ClientInputEntity
import com.garvino.engazcrm.domain.models.clients.ClientInput

/**
 * Holds no state, so one instance can serve any number of calls, and it maps only from entity to
 * domain.
 */
class ClientInputEntityMapper : EntityMapper<ClientInputEntity, ClientInput> {

    /**
     * A null entity still yields a ClientInput with every field null. Every field keeps its
     * name.
     */
    override fun mapToDomain(entity: ClientInputEntity?): ClientInput {

        return ClientInput(
            cfId = entity?.cfId,
            isPage = entity?.isPage,
            isRequired = entity?.isRequired,
            isSystem = entity?.isSystem,
            key = entity?.key,
            order = entity?.order,
            selectList = entity?.selectList,
            title = entity?.title,
            type = entity?.type
        )
    }
}
