/*
 * Converts a paged client list into its view by copying code, count, message, status and total and
 * mapping each list entry in order through the injected ClientViewMapper.
 */
package com.garvino.engazcrm.presentation.mapper.clients

import com.garvino.engazcrm.domain.models.clients.ClientList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.clients.ClientListView

class ClientListViewMapper constructor(val  clientViewMapper: ClientViewMapper): PresentationMapper<ClientList, ClientListView>  {
    /**
     * A null list stays null rather than becoming empty.
     */
    override fun mapToPresentation(domain: ClientList?): ClientListView {
        return ClientListView(
            code = domain?.code,
            count = domain?.count,
            list = domain?.list?.map { clientViewMapper.mapToPresentation(it) },
            message = domain?.message,
            status = domain?.status,
            total = domain?.total
        )
    }

}
