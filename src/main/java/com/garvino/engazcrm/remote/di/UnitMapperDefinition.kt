/*
 * Koin definition that builds a UnitModelMapper around a GalleryModelMapper that get() resolves,
 * so a GalleryModelMapper definition must be registered too.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.unit.GalleryModelMapper
import com.garvino.engazcrm.remote.mappers.unit.UnitModelMapper
import org.koin.core.definition.Definition

val UnitMapperDefinition: Definition<UnitModelMapper> = {

    val mapper: GalleryModelMapper = get()

    UnitModelMapper(mapper)
}
