/*
 * Koin definition lambda that builds a UnitFilterParamsModelMapper with its no-argument
 * constructor, taking no injected dependencies.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.unit.UnitFilterParamsModelMapper
import org.koin.core.definition.Definition

val UnitFilterParamsMapperDefinition: Definition<UnitFilterParamsModelMapper> = {
    UnitFilterParamsModelMapper()
}
