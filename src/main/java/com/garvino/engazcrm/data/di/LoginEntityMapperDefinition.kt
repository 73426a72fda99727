/*
 * Koin definition that builds a LoginEntityMapper with no dependencies, ignoring the scope and the
 * definition parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.login.LoginEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginEntityMapperDefinition : Function2<Scope, DefinitionParameters, LoginEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = LoginEntityMapper()
}
