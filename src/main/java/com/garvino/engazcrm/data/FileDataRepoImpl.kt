/*
 * Uploads a file through the remote data store as an "image" to "user/profile_photo" and emits
 * only the file name that comes back.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.store.file.FileDataStoreFactory
import com.garvino.engazcrm.domain.repository.FileRepository

import io.reactivex.rxjava3.core.Observable

import java.io.File

class FileDataRepoImpl(private val fileDataStoreFactory: FileDataStoreFactory) : FileRepository {
    override fun uploadFile(file: File): Observable<String> {
        return fileDataStoreFactory.getRemoteDataStore().uploadFile(
            "image",
            "user/profile_photo",
            file
        )
            .flatMap { fileModel-> (Observable.just(fileModel.fileName!!)) }
    }
}
