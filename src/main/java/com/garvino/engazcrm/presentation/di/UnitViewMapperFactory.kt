/*
 * Koin definition that builds a UnitViewMapper around a GalleryViewMapper resolved from the
 * calling scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.unit.GalleryViewMapper
import com.garvino.engazcrm.presentation.mapper.unit.UnitViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitViewMapperFactory : Function2<Scope, DefinitionParameters, UnitViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnitViewMapper {
        // A GalleryViewMapper definition must be registered and reachable from this scope, or
        // resolution fails here.
        val galleryViewMapper: GalleryViewMapper = scope.get()
        return UnitViewMapper(galleryViewMapper)
    }
}
