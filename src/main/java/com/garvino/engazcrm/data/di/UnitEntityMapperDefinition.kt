/*
 * Koin definition that builds a UnitEntityMapper around the GalleryEntityMapper resolved from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.unit.GalleryEntityMapper
import com.garvino.engazcrm.data.mappers.unit.UnitEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitEntityMapperDefinition : Function2<Scope, DefinitionParameters, UnitEntityMapper> {
    /**
     * This relies on GalleryEntityMapperDefinition being registered, since Koin throws when no
     * GalleryEntityMapper definition is found.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UnitEntityMapper(scope.get<GalleryEntityMapper>())
}
