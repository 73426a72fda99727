/*
 * Koin definition that builds UnitsDataStoreFactory over the UnitsDataStore binding resolved from
 * the container.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.unit.UnitsDataStore
import com.garvino.engazcrm.data.store.unit.UnitsDataStoreFactory

import org.koin.core.definition.Definition

val UnitsDataStoreFactoryDefinition: Definition<UnitsDataStoreFactory> = {
    UnitsDataStoreFactory(get<UnitsDataStore>())
}
