/*
 * Holds a login timestamp string with its timezone name and numeric timezone type, all nullable.
 */
package com.garvino.engazcrm.domain.models.user

import com.garvino.engazcrm.domain.models.DomainModel

data class LoginDate(
    val date: String?,
    val timezone: String?,
    val timezoneType: Int?
): DomainModel
