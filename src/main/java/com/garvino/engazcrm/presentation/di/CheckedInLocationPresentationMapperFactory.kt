/*
 * Koin definition that creates a CheckedInLocationPresentationMapper with no dependencies; it
 * ignores the scope and parameters, so it can be resolved before anything else is registered.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.checkedinlocation.CheckedInLocationPresentationMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckedInLocationPresentationMapperFactory : Function2<Scope, DefinitionParameters, CheckedInLocationPresentationMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckedInLocationPresentationMapper {
        return CheckedInLocationPresentationMapper()
    }
}
