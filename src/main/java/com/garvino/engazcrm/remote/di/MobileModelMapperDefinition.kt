/*
 * Koin definition that instantiates MobileModelMapper directly with no injected constructor
 * arguments.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.MobileModelMapper
import org.koin.core.definition.Definition

internal val mobileModelMapperDefinition: Definition<MobileModelMapper> =
    { MobileModelMapper() }
