/*
 * Creates a RegionModelMapper for Koin; the mapper has no dependencies, so the scope and
 * parameters go unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.regions.RegionModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegionModelMapperDefinition :
    Function2<Scope, DefinitionParameters, RegionModelMapper> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RegionModelMapper =
        RegionModelMapper()
}
