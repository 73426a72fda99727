package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.stage.StageRemoteDataStore

import org.koin.core.definition.Definition

/**
 * Definition de StageRemoteDataStore
 */
internal val stageRemoteDataStoreDefinition: Definition<StageRemoteDataStore> = {
    StageRemoteDataStore(get())
}
