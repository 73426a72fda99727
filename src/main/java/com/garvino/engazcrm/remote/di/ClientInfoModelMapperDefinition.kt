/*
 * Koin definition for ClientInfoModelMapper, where the two get() calls resolve its two constructor
 * arguments by parameter type.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientInfoModelMapper
import org.koin.core.definition.Definition

internal val clientInfoModelMapperDefinition: Definition<ClientInfoModelMapper> =
    { ClientInfoModelMapper(get(), get()) }
