/*
 * Koin definition for CompanyModelMapper, whose single dependency comes from get() and is inferred
 * from the parameter type.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.company.CompanyModelMapper
import org.koin.core.definition.Definition

internal val companyModelMapperDefinition: Definition<CompanyModelMapper> =
    { CompanyModelMapper(get()) }
