/*
 * Copies a channel's id and title into a ChannelView; a null channel yields a view with both
 * fields null rather than throwing.
 */
package com.garvino.engazcrm.presentation.mapper.channel

import com.garvino.engazcrm.domain.models.channel.Channel
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.channel.ChannelView

class ChannelViewMapper : PresentationMapper<Channel, ChannelView> {
    override fun mapToPresentation(domain: Channel?): ChannelView {
        return ChannelView(
            channelId = domain?.channelId,
            title = domain?.title
        )
    }


}
