/*
 * Koin definition that builds CompanyInfoModelMapper without resolving any dependencies from the
 * container.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.company.CompanyInfoModelMapper
import org.koin.core.definition.Definition

internal val companyInfoModelMapperDefinition:
        Definition<CompanyInfoModelMapper> =
    { CompanyInfoModelMapper() }
