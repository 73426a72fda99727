/*
 * Flattens a domain client summary into a ClientView by copying eighteen fields one to one,
 * including stage, project, channel and salesman data; a null client gives a view with every field
 * null.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.Client
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.clients.ClientView

class ClientViewMapper constructor(private val mobileViewMapper: MobileViewMapper): PresentationMapper<Client, ClientView> {
    /**
     * The phone number travels as the separate countryCode and mobile values, not as a
     * MobileNumberView. brand and registration are each passed through as single values.
     */
    override fun mapToPresentation(domain: Client?): ClientView {
     return ClientView(
         channelId = domain?.channelId,
         channelTitle = domain?.channelTitle,
         clientId = domain?.clientId,
         creationDate = domain?.creationDate,
         fullName = domain?.fullName,
         brand = domain?.brand,
         lastComment = domain?.lastComment,
         lastStage = domain?.lastStage,
         stageType = domain?.stageType,
         lastStageDate = domain?.lastStageDate,
         lastStageId = domain?.lastStageId,
         countryCode = domain?.countryCode,
         mobile = domain?.mobile,
         projectId = domain?.projectId,
         projectTitle = domain?.projectTitle,
         registration = domain?.registration,
         salesmanId = domain?.salesmanId,
         salesmanName = domain?.salesmanName
     )
    }

}
