/*
 * Converts a ChannelListEntity into a ChannelList, copying count, code, message, status and total
 * and mapping each item of list through the injected ChannelEntityMapper.
 */
package com.garvino.engazcrm.data.mappers.channel

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.channel.ChannelListEntity
import com.garvino.engazcrm.domain.models.channel.ChannelList

class ChannelListEntityMapper(
    private val channelEntityMapper: ChannelEntityMapper
) : EntityMapper<ChannelListEntity, ChannelList> {
    override fun mapToDomain(entity: ChannelListEntity?): ChannelList {
        // Null input gives a ChannelList with all fields null rather than null itself; an empty
        // list stays empty.
        return ChannelList(
            count = entity?.count,
            code = entity?.code,
            list = entity?.list?.map { channelEntityMapper.mapToDomain(it) },
            message = entity?.message,
            status = entity?.status,
            total = entity?.total
        )
    }
}
