/*
 * Copies a login result's code, message, status and token into a LoginView.
 */
package com.garvino.engazcrm.presentation.mapper.login

import com.garvino.engazcrm.domain.models.login.Login
import com.garvino.engazcrm.presentation.mapper.PresentationMapper
import com.garvino.engazcrm.presentation.models.login.LoginView

class LoginViewMapper:PresentationMapper<Login,LoginView> {
    override fun mapToPresentation(domain: Login?): LoginView {
        // Null input gives a LoginView with all four fields null, including token.
        return LoginView(
            domain?.code,
            domain?.message,
            domain?.status,
            domain?.token)
    }
}
