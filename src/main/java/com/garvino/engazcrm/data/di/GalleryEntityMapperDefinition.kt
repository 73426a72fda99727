/*
 * Koin definition for a dependency-free GalleryEntityMapper.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.unit.GalleryEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * UnitEntityMapperDefinition resolves this mapper from the scope, so removing it breaks unit
 * mapper creation.
 */
internal object GalleryEntityMapperDefinition : Function2<Scope, DefinitionParameters, GalleryEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GalleryEntityMapper()
}
