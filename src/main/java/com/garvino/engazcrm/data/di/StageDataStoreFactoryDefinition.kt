package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.stage.StageDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Definition de StageDataStoreFactory
 */
internal val StageDataStoreFactoryDefinition: Definition<StageDataStoreFactory> = {
    StageDataStoreFactory(get())
}
