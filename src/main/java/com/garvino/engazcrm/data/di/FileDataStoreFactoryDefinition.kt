/*
 * Koin definition constructing FileDataStoreFactory over the FileDataStore binding resolved from
 * the container by type.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.file.FileDataStore
import com.garvino.engazcrm.data.store.file.FileDataStoreFactory

import org.koin.core.definition.Definition

val FileDataStoreFactoryDefinition: Definition<FileDataStoreFactory> = {
    FileDataStoreFactory(get<FileDataStore>())
}
