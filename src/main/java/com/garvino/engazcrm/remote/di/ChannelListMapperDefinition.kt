/*
 * Koin definition that builds a ChannelListModelMapper around a ChannelModelMapper, which get()
 * must resolve from the scope's registered definitions.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.channel.ChannelListModelMapper
import com.garvino.engazcrm.remote.mappers.channel.ChannelModelMapper
import org.koin.core.definition.Definition

val ChannelListMapperDefinition: Definition<ChannelListModelMapper> = {

    val mapper: ChannelModelMapper = get()

    ChannelListModelMapper(mapper)
}
