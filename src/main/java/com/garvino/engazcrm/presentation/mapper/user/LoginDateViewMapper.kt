/*
 * Copies a domain LoginDate's date, timezone and timezone type into a LoginDateView unchanged; the
 * date is not parsed or shifted by the timezone here.
 */
package com.garvino.engazcrm.presentation.mapper.user

import com.garvino.engazcrm.domain.models.user.LoginDate
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.user.LoginDateView

class LoginDateViewMapper :
    PresentationMapper<LoginDate, LoginDateView> {
    /**
     * A null LoginDate gives all-null fields.
     */
    override fun mapToPresentation(domain: LoginDate?): LoginDateView {
        return LoginDateView(
            date = domain?.date,
            timezone = domain?.timezone,
            timezoneType = domain?.timezoneType
        )
    }
}
