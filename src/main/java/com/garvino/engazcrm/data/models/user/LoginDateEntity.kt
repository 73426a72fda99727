/*
 * Date string with its timezone name and timezone type number, all nullable.
 */
package com.garvino.engazcrm.data.models.user

import com.garvino.engazcrm.data.models.Entity

data class LoginDateEntity(
    val date: String?,
    val timezone: String?,
    val timezoneType: Int?
):Entity
