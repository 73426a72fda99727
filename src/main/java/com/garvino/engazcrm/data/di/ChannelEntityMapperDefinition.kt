/*
 * Produces a ChannelEntityMapper for Koin through its no-argument constructor, without resolving
 * anything from the scope or reading the definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.channel.ChannelEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelEntityMapperDefinition : Lambda<ChannelEntityMapper>(2), (Scope, DefinitionParameters) -> ChannelEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelEntityMapper {
        return ChannelEntityMapper()
    }
}
