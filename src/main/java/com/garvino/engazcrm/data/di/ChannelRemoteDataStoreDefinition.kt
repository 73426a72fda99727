package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.channel.ChannelRemoteDataStore

import org.koin.core.definition.Definition

/**
 * Definition de ChannelRemoteDataStore
 */
internal val channelRemoteDataStoreDefinition: Definition<ChannelRemoteDataStore> = {
    ChannelRemoteDataStore(get())
}
