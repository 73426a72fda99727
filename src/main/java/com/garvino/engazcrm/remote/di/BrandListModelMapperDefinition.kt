/*
 * Koin definition for BrandListModelMapper; if get() cannot resolve its one argument, creation
 * fails.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.brand.BrandListModelMapper
import org.koin.core.definition.Definition

internal val brandListModelMapperDefinition: Definition<BrandListModelMapper> =
    { BrandListModelMapper(get()) }
