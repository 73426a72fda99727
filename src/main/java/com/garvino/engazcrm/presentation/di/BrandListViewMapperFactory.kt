/*
 * Koin definition that builds a BrandListViewMapper around a BrandViewMapper resolved from the
 * calling scope, so a BrandViewMapper definition must be registered before this one is requested.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.brand.BrandListViewMapper
import com.garvino.engazcrm.presentation.mapper.brand.BrandViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandListViewMapperFactory : Function2<Scope, DefinitionParameters, BrandListViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandListViewMapper {
        // Resolution fails here if the scope cannot supply a BrandViewMapper.
        val brandViewMapper: BrandViewMapper = scope.get()
        return BrandListViewMapper(brandViewMapper)
    }
}
