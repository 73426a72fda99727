/*
 * Turns a client-list response into a ClientListEntity, copying code, count, message, status and
 * total and mapping each list element through the injected ClientModelMapper; a null model or list
 * leaves those fields null.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.ClientListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.ClientListResponseModel

class ClientListModelMapper(val clientModelMapper: ClientModelMapper) : ModelMapper<ClientListResponseModel?, ClientListEntity> {


    override fun mapFromModel(model: ClientListResponseModel?): ClientListEntity {

        return ClientListEntity(
                model?.code,
                model?.count,
                model?.list?.map { clientModelMapper.mapFromModel(it) },
                model?.message,
                model?.status,
                model?.total
        )
    }


}
