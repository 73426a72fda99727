package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.channel.ChannelDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Definition de ChannelDataStoreFactory
 */
internal val channelDataStoreFactoryDefinition: Definition<ChannelDataStoreFactory> = {
    ChannelDataStoreFactory(get())
}
