/*
 * Koin definition building FileDataRepoImpl from the container's FileDataStoreFactory, its only
 * dependency.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.FileDataRepoImpl
import com.garvino.engazcrm.data.store.file.FileDataStoreFactory

import org.koin.core.definition.Definition

val FileDataRepoDefinition: Definition<FileDataRepoImpl> = {
    FileDataRepoImpl(get<FileDataStoreFactory>())
}
