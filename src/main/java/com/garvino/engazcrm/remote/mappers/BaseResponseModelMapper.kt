/*
 * Copies code, message and status from a remote base response into an entity; a null model leaves
 * all three null.
 */
package com.garvino.engazcrm.remote.mappers

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.remote.models.BaseResponseModel

class BaseResponseModelMapper: ModelMapper<BaseResponseModel, BaseResponseEntity> {
    override fun mapFromModel(model: BaseResponseModel?): BaseResponseEntity {
        return BaseResponseEntity(model?.code, model?.message, model?.status)
    }
}
