/*
 * Koin definition that constructs a ClientInputEntityMapper; it pulls no dependencies from the
 * container.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.ClientInputEntityMapper

import org.koin.core.definition.Definition

val ClientInputEntityMapperDefinition: Definition<ClientInputEntityMapper> = {
    ClientInputEntityMapper()
}
