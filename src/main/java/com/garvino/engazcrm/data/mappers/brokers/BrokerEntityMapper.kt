/*
 * Copies every contact and ownership field of a BrokerEntity into a Broker one to one, with no
 * conversion; when the entity is null each field of the result is null, so the result itself is
 * never null.
 */
package com.garvino.engazcrm.data.mappers.brokers

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.brokers.BrokerEntity
import com.garvino.engazcrm.domain.models.brokers.Broker

class BrokerEntityMapper: EntityMapper<BrokerEntity, Broker> {
    override fun mapToDomain(entity: BrokerEntity?): Broker {
        return Broker(
            address = entity?.address,
            brokerId = entity?.brokerId,
            email = entity?.email,
            facePage = entity?.facePage,
            name = entity?.name,
            nameAr = entity?.nameAr,
            owner = entity?.owner,
            phone = entity?.phone,
            websiteLink = entity?.websiteLink
        )
    }
}
