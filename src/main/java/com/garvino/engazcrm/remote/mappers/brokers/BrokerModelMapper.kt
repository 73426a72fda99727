/*
 * Copies a remote broker's contact and identity fields, such as address, email, phone and website
 * link, into a broker entity under the same names. A null model still produces an entity, with
 * every field null.
 */
package com.garvino.engazcrm.remote.mappers.brokers

import com.garvino.engazcrm.data.models.brokers.BrokerEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.brokers.BrokerModel

class BrokerModelMapper : ModelMapper<BrokerModel, BrokerEntity> {
    override fun mapFromModel(model: BrokerModel?): BrokerEntity {
        return BrokerEntity(
            address = model?.address,
            brokerId = model?.brokerId,
            email = model?.email,
            facePage = model?.facePage,
            name = model?.name,
            nameAr = model?.nameAr,
            owner = model?.owner,
            phone = model?.phone,
            websiteLink = model?.websiteLink
        )
    }
}
