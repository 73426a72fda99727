/*
 * Koin definition lambda that builds a CheckedInLocationModelMapper with its no-argument
 * constructor whenever Koin resolves it.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.checkedinlocation.CheckedInLocationModelMapper
import org.koin.core.definition.Definition

val CheckedInLocationMapperDefinition: Definition<CheckedInLocationModelMapper> = {
    CheckedInLocationModelMapper()
}
