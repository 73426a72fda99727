/*
 * Converts phone numbers both ways between MobileNumberEntity and the domain MobileNumber, copying
 * code and phone unchanged.
 */
package com.garvino.engazcrm.data.mappers.clients

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.clients.MobileNumberEntity
import com.garvino.engazcrm.domain.models.clients.MobileNumber

class MobileEntityMapper : EntityMapper<MobileNumberEntity, MobileNumber> {

    override fun mapToDomain(entity: MobileNumberEntity?): MobileNumber {

        return MobileNumber(
            code = entity?.code,
            phone = entity?.phone
        )
    }

    /**
     * This is the reverse of mapToDomain: a null domain still gives an entity with code and phone
     * both null, so a round trip keeps values as they were.
     */
    fun mapFromDomain(domain: MobileNumber?): MobileNumberEntity {
        return MobileNumberEntity(
            code = domain?.code,
            phone = domain?.phone
        )
    }

}
