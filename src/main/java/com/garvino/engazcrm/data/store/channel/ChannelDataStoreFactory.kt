/*
 * Returns the one channel data store passed in at construction, the same instance on every call.
 */
package com.garvino.engazcrm.data.store.channel

import com.garvino.engazcrm.data.repository.channel.ChannelDataStore

class ChannelDataStoreFactory(private val channelRemoteDataStore: ChannelDataStore) {
    fun getDataStore(): ChannelDataStore {
        return channelRemoteDataStore
    }
}
