/*
 * Maps one remote channel to an entity holding only its id and title; the channel list mapper
 * calls it for each item.
 */
package com.garvino.engazcrm.remote.mappers.channel

import com.garvino.engazcrm.data.models.channel.ChannelEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.channel.ChannelModel

class ChannelModelMapper : ModelMapper<ChannelModel, ChannelEntity> {

    override fun mapFromModel(model: ChannelModel?): ChannelEntity {
        return ChannelEntity(
            channelId = model?.channelId,
            title = model?.title
        )
    }
}
