/*
 * Creates a BrandEntityMapper for Koin with its no-argument constructor; neither the scope nor the
 * definition parameters take part in building it.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.brand.BrandEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrandEntityMapperDefinition : Lambda<BrandEntityMapper>(2), (Scope, DefinitionParameters) -> BrandEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): BrandEntityMapper {
        return BrandEntityMapper()
    }
}
