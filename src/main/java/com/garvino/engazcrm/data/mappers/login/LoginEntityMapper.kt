/*
 * Converts a data-layer LoginEntity into a domain Login by copying code, status, message and token
 * unchanged; a null entity gives a Login with every field null.
 */
package com.garvino.engazcrm.data.mappers.login

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.login.LoginEntity
import com.garvino.engazcrm.domain.models.login.Login

class LoginEntityMapper : EntityMapper<LoginEntity, Login> {
    override fun mapToDomain(entity: LoginEntity?): Login {
        return Login(
            code = entity?.code,
            status = entity?.status,
            message = entity?.message,
            token = entity?.token
        )
    }

}
