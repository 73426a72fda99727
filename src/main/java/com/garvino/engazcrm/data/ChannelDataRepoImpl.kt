/*
 * Fetches channels from whichever store the factory returns and maps each emitted entity list to a
 * domain ChannelList.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.channel.ChannelListEntityMapper
import com.garvino.engazcrm.data.store.channel.ChannelDataStoreFactory
import com.garvino.engazcrm.domain.models.channel.ChannelList
import com.garvino.engazcrm.domain.repository.ChannelRepository
import io.reactivex.rxjava3.core.Observable

class ChannelDataRepoImpl(
  val channelDataStoreFactory: ChannelDataStoreFactory,
  val channelListEntityMapper: ChannelListEntityMapper
) : ChannelRepository {
  override fun getChannels(): Observable<ChannelList> {
    // The store is asked for on every call, so the factory decides the source each time.
    return channelDataStoreFactory.getDataStore().getChannels()
      .map {
        channelListEntityMapper.mapToDomain(it)
      }
  }
}
