/*
 * Copies date, timezone and timezoneType from a LoginDateModel into a LoginDateEntity; the safe
 * calls turn a null model into an entity with all-null fields.
 */
package com.garvino.engazcrm.remote.mappers.user

import com.garvino.engazcrm.data.models.user.LoginDateEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.user.LoginDateModel

class LoginDateModelMapper : ModelMapper<LoginDateModel, LoginDateEntity> {
    override fun mapFromModel(model: LoginDateModel?): LoginDateEntity {
        return LoginDateEntity(model?.date,model?.timezone,model?.timezoneType)
    }

}
