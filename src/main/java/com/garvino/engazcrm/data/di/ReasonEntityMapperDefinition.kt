/*
 * Koin definition that builds a ReasonEntityMapper with no dependencies, ignoring both the scope
 * and any definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.reason.ReasonEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReasonEntityMapperDefinition : Function2<Scope, DefinitionParameters, ReasonEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ReasonEntityMapper()

}
