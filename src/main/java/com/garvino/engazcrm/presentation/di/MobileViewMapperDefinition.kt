/*
 * Supplies a dependency-free MobileViewMapper to Koin. ClientInfoViewMapperDefinition looks this
 * type up from its scope, so it must be registered wherever that definition is.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MobileViewMapperDefinition : Function2<Scope, DefinitionParameters, MobileViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = MobileViewMapper()
}
