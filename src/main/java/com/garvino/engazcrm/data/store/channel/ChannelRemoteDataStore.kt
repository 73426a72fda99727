/*
 * Serves channel lists by handing each request straight to the remote source. The Observable comes
 * back unchanged, so subscription, threading and errors are left to the caller.
 */
package com.garvino.engazcrm.data.store.channel

import com.garvino.engazcrm.data.models.channel.ChannelListEntity
import com.garvino.engazcrm.data.repository.channel.ChannelDataStore
import com.garvino.engazcrm.data.repository.channel.ChannelRemote

import io.reactivex.rxjava3.core.Observable

class ChannelRemoteDataStore(private val channelRemote: ChannelRemote) : ChannelDataStore {
    override fun getChannels(): Observable<ChannelListEntity> {
        return channelRemote.getChannels()
    }
}
