package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.StageDataRepoImpl

import org.koin.core.definition.Definition

/**
 * Definition de StageRepo
 */
internal val stageDataRepoImplDefinition: Definition<StageDataRepoImpl> = {
    StageDataRepoImpl(get(), get())
}
