/*
 * Holds the JSON reply to a file upload, which Gson fills from the snake_case keys given in each
 * SerializedName annotation.
 */
package com.garvino.engazcrm.remote.models.uploadFile

import com.garvino.engazcrm.remote.models.Model
import com.google.gson.annotations.SerializedName

data class UploadFileResponse (
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Boolean?
):Model
