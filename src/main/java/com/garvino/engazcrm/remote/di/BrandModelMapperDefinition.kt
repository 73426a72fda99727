/*
 * Koin definition that creates BrandModelMapper directly and needs no other registered
 * dependencies.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.brand.BrandModelMapper
import org.koin.core.definition.Definition

internal val brandModelMapperDefinition: Definition<BrandModelMapper> =
    { BrandModelMapper() }
