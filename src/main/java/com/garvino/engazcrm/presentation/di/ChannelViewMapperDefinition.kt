/*
 * Koin definition that creates a ChannelViewMapper with no dependencies; as a Function2 it fits
 * the shape Koin expects for a definition lambda.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.channel.ChannelViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelViewMapperDefinition : Function2<Scope, DefinitionParameters, ChannelViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ChannelViewMapper()
}
