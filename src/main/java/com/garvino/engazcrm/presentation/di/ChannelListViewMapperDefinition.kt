/*
 * Builds a ChannelListViewMapper whose only dependency, a ChannelViewMapper, is looked up in the
 * Koin scope doing the resolution.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.channel.ChannelListViewMapper
import com.garvino.engazcrm.presentation.mapper.channel.ChannelViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelListViewMapperDefinition : Function2<Scope, DefinitionParameters, ChannelListViewMapper> {
    /**
     * The parameters argument is ignored, and resolution fails unless a ChannelViewMapper
     * definition is reachable from the scope.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ChannelListViewMapper(
        channelViewMapper = scope.get<ChannelViewMapper>(),
    )
}
