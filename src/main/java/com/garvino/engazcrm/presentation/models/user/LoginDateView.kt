/*
 * Carries a login date string with its timezone name and timezone type; each field is nullable.
 */
package com.garvino.engazcrm.presentation.models.user

import com.garvino.engazcrm.presentation.models.PresentationModel

data class LoginDateView(val date: String?,
                         val timezone: String?,
                         val timezoneType: Int?) : PresentationModel
