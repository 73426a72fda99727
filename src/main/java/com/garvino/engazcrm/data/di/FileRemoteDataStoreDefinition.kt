/*
 * Koin definition that wraps the resolved FileRemote binding in a FileRemoteDataStore.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.file.FileRemote
import com.garvino.engazcrm.data.store.file.FileRemoteDataStore

import org.koin.core.definition.Definition

val FileRemoteDataStoreDefinition: Definition<FileRemoteDataStore> = {
    FileRemoteDataStore(get<FileRemote>())
}
