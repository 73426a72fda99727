/*
 * Remote contract for file upload, with the same signature as FileDataStore so a store can forward
 * calls unchanged.
 */
package com.garvino.engazcrm.data.repository.file

import com.garvino.engazcrm.data.models.uploadFile.UploadFileEntity

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface FileRemote {
    fun uploadFile(type: String, path: String, file: File): Observable<UploadFileEntity>
}
