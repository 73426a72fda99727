/*
 * Copies a login-date entity's date, timezone and timezoneType into a LoginDate domain object.
 */
package com.garvino.engazcrm.data.mappers.user

import com.garvino.engazcrm.data.mappers.EntityMapper
import com.garvino.engazcrm.data.models.user.LoginDateEntity
import com.garvino.engazcrm.domain.models.user.LoginDate

class LoginDateEntityMapper : EntityMapper<LoginDateEntity, LoginDate> {
    /**
     * A null entity gives a LoginDate whose three values are all null.
     */
    override fun mapToDomain(entity: LoginDateEntity?): LoginDate {
        return LoginDate(
            entity?.date,
            entity?.timezone,
            entity?.timezoneType
        )
    }
}
