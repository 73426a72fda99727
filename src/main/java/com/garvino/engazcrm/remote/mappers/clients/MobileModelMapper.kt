/*
 * Converts phone numbers in both directions between MobileNumberModel and MobileNumberEntity, each
 * holding a phone and a code; ClientInfoModelMapperV2 uses mapFromModel for otherPhones.
 */
package com.garvino.engazcrm.remote.mappers.clients

import com.garvino.engazcrm.data.models.clients.MobileNumberEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.clients.MobileNumberModel

class MobileModelMapper : ModelMapper<MobileNumberModel?, MobileNumberEntity> {
    override fun mapFromModel(model: MobileNumberModel?): MobileNumberEntity {
        return MobileNumberEntity(
                model?.phone,
                model?.code

        )
    }

    /**
     * Reverse of mapFromModel; a null entity gives a model with both fields null.
     */
    fun mapToModel(entity: MobileNumberEntity?): MobileNumberModel {
        return MobileNumberModel(
                phone = entity?.phone,
                code = entity?.code
        )
    }

}
