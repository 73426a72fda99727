/*
 * Koin definition that returns a new, dependency-free ClientInputViewMapper on each invoke,
 * ignoring both the scope and any definition parameters passed in.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.ClientInputViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientInputViewMapperDefinition : Function2<Scope, DefinitionParameters, ClientInputViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = ClientInputViewMapper()
}
