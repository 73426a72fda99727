/*
 * Koin definition that builds a RegionEntityMapper with no dependencies, ignoring both the scope
 * and any definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.regions.RegionEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegionEntityMapperDefinition : Function2<Scope, DefinitionParameters, RegionEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = RegionEntityMapper()
}
