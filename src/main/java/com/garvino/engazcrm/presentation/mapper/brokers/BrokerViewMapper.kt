/*
 * Converts a possibly null domain broker into a BrokerView by copying nine fields one to one with
 * safe calls, so a null input yields a view whose fields are all null instead of failing.
 */
package com.garvino.engazcrm.presentation.mapper.brokers

import com.garvino.engazcrm.domain.models.brokers.Broker
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.brokers.BrokerView

class BrokerViewMapper :
    PresentationMapper<Broker, BrokerView> {
    override fun mapToPresentation(domain: Broker?): BrokerView {
        return BrokerView(
            address = domain?.address,
            brokerId = domain?.brokerId,
            email = domain?.email,
            facePage = domain?.facePage,
            name = domain?.name,
            nameAr = domain?.nameAr,
            owner = domain?.owner,
            phone = domain?.phone,
            websiteLink = domain?.websiteLink
        )
    }


}
