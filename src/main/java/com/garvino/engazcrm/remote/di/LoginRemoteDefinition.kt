/*
 * Builds LoginRemoteImpl for Koin from a LoginService and a LoginModelMapper fetched from the
 * resolving scope; the caller's definition parameters play no part in construction.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.LoginRemoteImpl
import com.garvino.engazcrm.remote.mappers.login.LoginModelMapper
import com.garvino.engazcrm.remote.service.LoginService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginRemoteDefinition :
    Function2<Scope, DefinitionParameters, LoginRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoginRemoteImpl =
        LoginRemoteImpl(p1.get<LoginService>(), p1.get<LoginModelMapper>())
}
