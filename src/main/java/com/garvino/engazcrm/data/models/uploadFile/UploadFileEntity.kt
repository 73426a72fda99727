/*
 * Upload result carrying a file name, code, message and status, all nullable.
 */
package com.garvino.engazcrm.data.models.uploadFile

import com.garvino.engazcrm.data.models.Entity

data class UploadFileEntity(
    val fileName: String?,
    val code: Int?,
    val message: String?,
    val status: Boolean?
): Entity
