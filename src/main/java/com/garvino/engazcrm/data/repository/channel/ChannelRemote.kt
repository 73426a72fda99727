/*
 * Mirrors ChannelDataStore with the same argument-free getChannels, which returns an Observable of
 * ChannelListEntity.
 */
package com.garvino.engazcrm.data.repository.channel

import com.garvino.engazcrm.data.models.channel.ChannelListEntity

import io.reactivex.rxjava3.core.Observable

interface ChannelRemote {
    fun getChannels(): Observable<ChannelListEntity>
}
