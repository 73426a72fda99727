/*
 * Fetches the channel list from ChannelService and converts the whole response to a
 * ChannelListEntity through ChannelListModelMapper.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.channel.ChannelListEntity
import com.garvino.engazcrm.data.repository.channel.ChannelRemote
import com.garvino.engazcrm.remote.mappers.channel.ChannelListModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.ChannelService

import io.reactivex.rxjava3.core.Observable

class ChannelRemoteImpl constructor(
    val channelService: ChannelService,
    val channelListModelMapper: ChannelListModelMapper,
) : ChannelRemote {

    /**
     * Passes the fixed arguments 0 and -1 to the service. adaptExceptionError comes after map, so
     * mapping errors are adapted as well.
     */
    override fun getChannels(): Observable<ChannelListEntity> = channelService.getChannels(0, -1)
        .map {
            channelListModelMapper.mapFromModel(it)
        }.adaptExceptionError()
}
