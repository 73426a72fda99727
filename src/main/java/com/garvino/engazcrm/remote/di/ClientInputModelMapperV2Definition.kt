/*
 * Koin definition for ClientInputModelMapperV2, whose single constructor argument is looked up
 * through get().
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.ClientInputModelMapperV2
import org.koin.core.definition.Definition

internal val clientInputModelMapperV2Definition:
        Definition<ClientInputModelMapperV2> =
    { ClientInputModelMapperV2(get()) }
