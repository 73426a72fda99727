/*
 * Koin definition returning a new GalleryViewMapper per invoke; the mapper has no dependencies, so
 * scope and parameters are both left unused.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.unit.GalleryViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GalleryViewMapperDefinition : Function2<Scope, DefinitionParameters, GalleryViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = GalleryViewMapper()
}
