/*
 * Supplies Koin with a ChannelRemoteImpl by pulling its ChannelService and ChannelListModelMapper
 * from the resolving scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.ChannelRemoteImpl
import com.garvino.engazcrm.remote.mappers.channel.ChannelListModelMapper
import com.garvino.engazcrm.remote.service.ChannelService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelRemoteDefinition : Function2<Scope, DefinitionParameters, ChannelRemoteImpl> {
    /**
     * Both must already be registered there or resolution fails, and p2 is never consulted.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChannelRemoteImpl =
        ChannelRemoteImpl(p1.get<ChannelService>(), p1.get<ChannelListModelMapper>())
}
