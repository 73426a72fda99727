package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.ClientEntityMapper

import org.koin.core.definition.Definition

/**
 * Definition de ClientEntityMapper
 */
internal val clientEntityMapperDefinition: Definition<ClientEntityMapper> = {
    ClientEntityMapper(get())
}
