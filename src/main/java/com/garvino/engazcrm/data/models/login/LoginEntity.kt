/*
 * Holds a login result as a code, message, status flag and token, each possibly null.
 */
package com.garvino.engazcrm.data.models.login

import com.garvino.engazcrm.data.models.Entity

data class LoginEntity(
    val code: Int?,
    val message: String?,
    val status: Boolean?,
    val token: String?
) : Entity
