/*
 * Koin definition that creates a RegionViewMapper with no dependencies, so it can be resolved
 * without any other registration.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.regions.RegionViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegionViewMapperFactory : Function2<Scope, DefinitionParameters, RegionViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegionViewMapper {
        return RegionViewMapper()
    }
}
