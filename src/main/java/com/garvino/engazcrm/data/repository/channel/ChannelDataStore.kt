/*
 * Declares one contract that supplies channels as an Observable of ChannelListEntity, taking no
 * arguments.
 */
package com.garvino.engazcrm.data.repository.channel

import com.garvino.engazcrm.data.models.channel.ChannelListEntity

import io.reactivex.rxjava3.core.Observable

interface ChannelDataStore {
    fun getChannels(): Observable<ChannelListEntity>
}
