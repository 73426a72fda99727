package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.user.LoginDateEntityMapper

import org.koin.core.definition.Definition

/**
 * Definition de LoginDateEntityMapper
 */
internal val loginDateEntityMapperDefinition: Definition<LoginDateEntityMapper> = { LoginDateEntityMapper() }
