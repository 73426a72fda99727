/*
 * Converts a paged channel list into its view model by copying code, count, message, status and
 * total and passing each element to the injected ChannelViewMapper in order.
 */
package com.garvino.engazcrm.presentation.mapper.channel

import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.channel.ChannelListView

class ChannelListViewMapper constructor(val  channelViewMapper: ChannelViewMapper) :
    PresentationMapper<ChannelList, ChannelListView> {
    /**
     * A null input gives a view with every field null, and a null list stays null rather than
     * empty.
     */
    override fun mapToPresentation(domain: ChannelList?): ChannelListView {
        return ChannelListView(
            code = domain?.code,
            count = domain?.count,
            list = domain?.list?.map { channelViewMapper.mapToPresentation(it) },
            message = domain?.message,
            status = domain?.status,
            total = domain?.total
        )
    }

}
