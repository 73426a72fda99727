/*
 * Carries a nullable code, message, status flag and token as one presentation model.
 */
package com.garvino.engazcrm.presentation.models.login

import com.garvino.engazcrm.presentation.models.PresentationModel

data class LoginView(
    val code: Int?,
    val message: String?,
    val status: Boolean?,
    val token: String?
) : PresentationModel
