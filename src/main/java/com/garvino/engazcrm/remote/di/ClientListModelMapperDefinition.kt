/*
 * Koin definition for ClientListModelMapper, where get() supplies its constructor argument from
 * registered definitions.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientListModelMapper
import org.koin.core.definition.Definition

internal val clientListModelMapperDefinition: Definition<ClientListModelMapper> =
    { ClientListModelMapper(get()) }
