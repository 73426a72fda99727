/*
 * Koin definition that creates a LoginViewMapper with no dependencies, so nothing else must be
 * registered for it to resolve.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.login.LoginViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewMapperFactory : Function2<Scope, DefinitionParameters, LoginViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewMapper {
        return LoginViewMapper()
    }
}
