/*
 * Wires a BrandListEntityMapper for Koin around whatever BrandEntityMapper the same scope returns.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.brand.BrandEntityMapper
import com.garvino.engazcrm.data.mappers.brand.BrandListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrandListEntityMapperDefinition : Lambda<BrandListEntityMapper>(2), (Scope, DefinitionParameters) -> BrandListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): BrandListEntityMapper {
        // Koin throws here unless a BrandEntityMapper definition is reachable from this scope, so
        // both definitions must be registered where this one is resolved.
        val mapper: BrandEntityMapper = scope.get()
        return BrandListEntityMapper(mapper)
    }
}
