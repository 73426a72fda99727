package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.unit.UnitsRemoteDataStore

import org.koin.core.definition.Definition

/**
 * Definition de UnitsRemoteDataStore
 */
internal val unitsRemoteDataStoreDefinition: Definition<UnitsRemoteDataStore> = {
    UnitsRemoteDataStore(get())
}
