/*
 * Koin definition that constructs ClientInputModelMapper with no arguments resolved from Koin.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapper
import org.koin.core.definition.Definition

internal val clientInputModelMapperDefinition: Definition<ClientInputModelMapper> =
    { ClientInputModelMapper() }
