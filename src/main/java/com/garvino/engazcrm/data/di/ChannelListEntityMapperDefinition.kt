/*
 * Wires a ChannelListEntityMapper for Koin around whatever ChannelEntityMapper the same scope
 * returns.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.channel.ChannelEntityMapper
import com.garvino.engazcrm.data.mappers.channel.ChannelListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelListEntityMapperDefinition : Lambda<ChannelListEntityMapper>(2), (Scope, DefinitionParameters) -> ChannelListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelListEntityMapper {
        // Koin throws here unless a ChannelEntityMapper definition is reachable from this scope;
        // the definition parameters are not forwarded to it.
        val mapper: ChannelEntityMapper = scope.get()
        return ChannelListEntityMapper(mapper)
    }
}
