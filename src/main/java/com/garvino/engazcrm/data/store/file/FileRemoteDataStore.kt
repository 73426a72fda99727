/*
 * Uploads a file by handing type, path and the File object to a FileRemote and returning its
 * UploadFileEntity Observable.
 */
package com.garvino.engazcrm.data.store.file

import com.garvino.engazcrm.data.models.uploadFile.UploadFileEntity
import com.garvino.engazcrm.data.repository.file.FileDataStore
import com.garvino.engazcrm.data.repository.file.FileRemote
import io.reactivex.rxjava3.core.Observable
import java.io.File

class FileRemoteDataStore(private val fileRemote: FileRemote) : FileDataStore {
    override fun uploadFile(
        type: String, path: String, file: File
    ): Observable<UploadFileEntity> {
        // This class neither reads nor checks the File; whether it exists matters only to the
        // remote.
        return fileRemote.uploadFile(type, path, file)
    }
}
