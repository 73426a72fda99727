/*
 * Maps a ClientListEntity to the domain ClientList by copying its paging and status fields and
 * passing each list element to the injected ClientEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.ClientListEntity
import com.garvino.engazcrm.domain.models.clients.ClientList

class ClientListEntityMapper(
    val clientEntityMapper: ClientEntityMapper
) : EntityMapper<ClientListEntity, ClientList> {

    override fun mapToDomain(entity: ClientListEntity?): ClientList {

        return ClientList(
            code = entity?.code,
            count = entity?.count,
            list = entity?.list?.map {
                // A null list stays null rather than becoming empty; otherwise size and order are
                // kept, so three entities give three clients in the same order.
                clientEntityMapper.mapToDomain(it)
            },
            message = entity?.message,
            status = entity?.status,
            total = entity?.total
        )
    }

}
