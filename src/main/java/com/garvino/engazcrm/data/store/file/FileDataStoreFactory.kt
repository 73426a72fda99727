/*
 * getRemoteDataStore returns the FileDataStore passed to the constructor, the one instance this
 * class holds.
 */
package com.garvino.engazcrm.data.store.file

import com.garvino.engazcrm.data.repository.file.FileDataStore

class FileDataStoreFactory constructor(private val fileRemoteDataStore: FileDataStore) {
    open fun getRemoteDataStore(): FileDataStore {
        return fileRemoteDataStore
    }
}
