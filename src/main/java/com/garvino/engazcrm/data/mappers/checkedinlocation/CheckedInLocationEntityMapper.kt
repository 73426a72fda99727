/*
 * Copies a CheckedInLocationEntity into the domain CheckedInLocation field by field, including the
 * lat and lng coordinates and deletedAt, without converting types or checking values.
 */
package com.garvino.engazcrm.data.mappers.checkedinlocation

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity
import com.garvino.engazcrm.domain.models.clients.CheckedInLocation

class CheckedInLocationEntityMapper: EntityMapper<CheckedInLocationEntity, CheckedInLocation> {
    override fun mapToDomain(entity: CheckedInLocationEntity?): CheckedInLocation {
        // A null entity produces a CheckedInLocation whose fields are all null.
        return CheckedInLocation(
            checkInDate = entity?.checkInDate,
            checkInId = entity?.checkInId,
            clientId = entity?.clientId,
            deletedAt = entity?.deletedAt,
            lat = entity?.lat,
            lng = entity?.lng,
            salesmanId = entity?.salesmanId
        )
    }
}
