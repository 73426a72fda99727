/*
 * Koin definition for AddClientRequestModelMapper, where get() resolves its single constructor
 * argument by type.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.AddClientRequestModelMapper
import org.koin.core.definition.Definition

internal val addClientRequestModelMapperDefinition:
        Definition<AddClientRequestModelMapper> =
    { AddClientRequestModelMapper(get()) }
