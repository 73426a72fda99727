/*
 * Koin definition that creates a ReasonViewMapper, imported from the data mappers package, with no
 * dependencies on the scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.data.mappers.reason.ReasonViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReasonViewMapperFactory : Function2<Scope, DefinitionParameters, ReasonViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReasonViewMapper {
        return ReasonViewMapper()
    }
}
