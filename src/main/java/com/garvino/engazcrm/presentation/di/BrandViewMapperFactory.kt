/*
 * Koin definition that creates a BrandViewMapper with no dependencies; whether one instance is
 * shared depends on how the module registers it.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.brand.BrandViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandViewMapperFactory : Function2<Scope, DefinitionParameters, BrandViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandViewMapper {
        return BrandViewMapper()
    }
}
