/*
 * Builds a channel list entity from a remote list response, passing each item through the injected
 * channel mapper and copying count, total, status and message. When the response or its list is
 * absent, list is null, not an empty list.
 */
package com.garvino.engazcrm.remote.mappers.channel

import com.garvino.engazcrm.data.models.channel.ChannelListEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.channel.ChannelListModelResponse

class ChannelListModelMapper(
    private val channelModelMapper: ChannelModelMapper
) : ModelMapper<ChannelListModelResponse, ChannelListEntity> {

    override fun mapFromModel(model: ChannelListModelResponse?): ChannelListEntity {
        // Unlike the brand list, code is carried over too.
        return ChannelListEntity(
            count = model?.count,
            code = model?.code,
            list = model?.list?.map { channelModelMapper.mapFromModel(it) },
            message = model?.message,
            status = model?.status,
            total = model?.total
        )
    }
}
