package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.ChannelDataRepoImpl

import org.koin.core.definition.Definition

/**
 * Definition de ChannelRepo
 */
internal val channelDataRepoImplDefinition: Definition<ChannelDataRepoImpl> = {
    ChannelDataRepoImpl(get(), get())
}
