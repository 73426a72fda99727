package com.garvino.engazcrm.remote.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every mapper is a single: built at most once, on first request, and then shared. Lookups are
 * lazy, so the order of these lines does not matter.
 */
val remoteModule: Module = module {
    single(definition = companyInfoModelMapperDefinition)
    single(definition = companyModelMapperDefinition)
    single(definition = addClientRequestModelMapperDefinition)
    single(definition = mobileModelMapperDefinition)
    single(definition = addClientModelMapperDefinition)
    single(definition = clientListModelMapperDefinition)
    single(definition = clientInfoModelMapperDefinition)
    single(definition = clientInputModelMapperDefinition)
    single(definition = clientInputModelMapperV2Definition)
    single(definition = vehicleInfoModelMapperDefinition)
    single(definition = stageModelMapperDefinition)
    single(definition = stageListModelMapperDefinition)
    single(definition = projectModelMapperDefinition)
    single(definition = projectListModelMapperDefinition)
    single(definition = brandModelMapperDefinition)
    single(definition = brandListModelMapperDefinition)
}
