/*
 * Data-layer contract for uploading a file and getting back the server's upload result as an
 * Observable.
 */
package com.garvino.engazcrm.data.repository.file

import com.garvino.engazcrm.data.models.uploadFile.UploadFileEntity

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface FileDataStore {
    fun uploadFile(type: String, path: String, file: File): Observable<UploadFileEntity>
}
