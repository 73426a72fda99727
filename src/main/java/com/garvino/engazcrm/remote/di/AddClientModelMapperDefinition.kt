/*
 * Koin definition that builds an AddClientModelMapper with no injected constructor arguments.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.AddClientModelMapper
import org.koin.core.definition.Definition

internal val addClientModelMapperDefinition: Definition<AddClientModelMapper> =
    { AddClientModelMapper() }
