/*
 * Copies a check-in record's id, date, client, salesman, coordinates and deletion time into an
 * entity. The expression body makes the return type the non-null entity, even for a null model.
 */
package com.garvino.engazcrm.remote.mappers.checkedinlocation

import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.CheckedInLocationResponseModel

class CheckedInLocationModelMapper : ModelMapper<CheckedInLocationResponseModel, CheckedInLocationEntity> {

    override fun mapFromModel(model: CheckedInLocationResponseModel?) = CheckedInLocationEntity(
        checkInDate = model?.checkInDate,
        checkInId = model?.checkInId,
        clientId = model?.clientId,
        deletedAt = model?.deletedAt,
        lat = model?.lat,
        lng = model?.lng,
        salesmanId = model?.salesmanId
    )
}
