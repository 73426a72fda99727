/*
 * Uploads one file to the backend as a multipart form with three parts, file, type and path. The
 * service's reply is mapped to an UploadFileEntity.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.uploadFile.UploadFileEntity
import com.garvino.engazcrm.data.repository.file.FileRemote
import com.garvino.engazcrm.remote.mappers.uploadFile.UploadFileResponseMapper
import com.garvino.engazcrm.remote.service.UploadFileService
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FileRemoteImpl(
    private val fileService: UploadFileService,
    private val modelMapper: UploadFileResponseMapper

) : FileRemote {

    override fun uploadFile(
        type: String,
        path: String,
        file: File
    ): Observable<UploadFileEntity> {
        // The body reads the file from disk when the request is written. Its media type is fixed
        // to image/png whatever the file holds.
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        // The form field is named file and carries the file's own name as filename, so photo.jpg
        // is sent as photo.jpg.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // A null filename makes type a plain text field rather than a file part. Path below is
        // built the same way.
        val typePart = MultipartBody.Part.createFormData("type", null, type.toRequestBody("text/plain".toMediaTypeOrNull()))
        val pathPart = MultipartBody.Part.createFormData("path", null, path.toRequestBody("text/plain".toMediaTypeOrNull()))


        return fileService.uploadFile(typePart,pathPart,filePart)
            .map {
                modelMapper.mapFromModel(it)
            }
    }

}
