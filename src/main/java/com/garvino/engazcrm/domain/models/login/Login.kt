/*
 * Holds a login result's nullable code, message, status flag and token.
 */
package com.garvino.engazcrm.domain.models.login

import com.garvino.engazcrm.domain.models.DomainModel

data class Login(
    val code: Int?,
    val message: String?,
    val status: Boolean?,
    val token: String?
) : DomainModel
