/*
 * Builds a Channel from a ChannelEntity's id and title; a null entity still yields a Channel, with
 * both fields null.
 */
package com.garvino.engazcrm.data.mappers.channel

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.channel.ChannelEntity
import com.garvino.engazcrm.domain.models.channel.Channel

class ChannelEntityMapper : EntityMapper<ChannelEntity, Channel> {
    override fun mapToDomain(entity: ChannelEntity?): Channel {
        return Channel(
            channelId = entity?.channelId,
            title = entity?.title
        )
    }
}
