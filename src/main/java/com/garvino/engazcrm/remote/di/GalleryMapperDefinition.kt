/*
 * Koin definition lambda that builds a GalleryModelMapper, which UnitMapperDefinition resolves
 * through get().
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.unit.GalleryModelMapper
import org.koin.core.definition.Definition

val GalleryMapperDefinition: Definition<GalleryModelMapper> = {
    GalleryModelMapper()
}
