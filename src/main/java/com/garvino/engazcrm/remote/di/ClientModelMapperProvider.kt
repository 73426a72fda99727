/*
 * Builds ClientModelMapper with a MobileModelMapper taken from the Koin scope, so that mapper
 * needs its own definition.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientModelMapper
import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientModelMapperProvider : (Scope, DefinitionParameters) -> ClientModelMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientModelMapper {
        // Definition parameters are unused; only the scope lookup feeds the constructor.
        return ClientModelMapper(
            scope.get<MobileModelMapper>()
        )
    }
}
