/*
 * Copies a login response's code, message, status and token into a LoginEntity unchanged.
 */
package com.garvino.engazcrm.remote.mappers.login

import com.garvino.engazcrm.data.models.login.LoginEntity
import com.garvino.engazcrm.remote.mappers.ModelMapper
import com.garvino.engazcrm.remote.models.login.LoginResponseModel

class LoginModelMapper : ModelMapper<LoginResponseModel, LoginEntity> {

    override fun mapFromModel(model: LoginResponseModel?): LoginEntity {
        // A null response yields an entity with all four fields null.
        return LoginEntity(
            code = model?.code,
            message = model?.message,
            status = model?.status,
            token = model?.token
        )
    }
}
