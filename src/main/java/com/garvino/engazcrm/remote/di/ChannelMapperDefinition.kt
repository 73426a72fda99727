/*
 * Koin definition lambda that builds a ChannelModelMapper with its no-argument constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.channel.ChannelModelMapper
import org.koin.core.definition.Definition

val ChannelMapperDefinition: Definition<ChannelModelMapper> = {
    ChannelModelMapper()
}
