/*
 * Turns an upload-file response into an UploadFileEntity by copying its four fields; a null
 * response gives an entity whose fields are all null.
 */
package com.garvino.engazcrm.remote.mappers.uploadFile

import com.garvino.engazcrm.data.models.uploadFile.UploadFileEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.uploadFile.UploadFileResponse

class UploadFileResponseMapper : ModelMapper<UploadFileResponse, UploadFileEntity> {
    override fun mapFromModel(model: UploadFileResponse?): UploadFileEntity {
        return UploadFileEntity(model?.fileName,model?.code,model?.message,model?.status)
    }

}
