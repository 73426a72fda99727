/*
 * Gives Koin a factory function for AddClientEntityMapper that builds it with no arguments,
 * leaving both the scope and the definition parameters unused.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.AddClientEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddClientEntityMapperDefinition : Lambda<AddClientEntityMapper>(2), (Scope, DefinitionParameters) -> AddClientEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddClientEntityMapper {
        return AddClientEntityMapper()
    }
}
