/*
 * Uploads a file as a three-part multipart POST and emits the server's upload response.
 */
package com.garvino.engazcrm.remote.service

import com.garvino.engazcrm.remote.models.uploadFile.UploadFileResponse

import io.reactivex.rxjava3.core.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadFileService {

    /**
     * Each argument is a prebuilt MultipartBody.Part that carries its own name and headers. For
     * this type Retrofit requires that the Part annotations take no name.
     */
    @Multipart
    @POST("file/upload")
    fun uploadFile(
        @Part type: MultipartBody.Part,
        @Part path: MultipartBody.Part,
        @Part profilePhoto: MultipartBody.Part
    ): Observable<UploadFileResponse>
}
