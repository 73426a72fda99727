/*
 * Koin definition that creates a fresh LoginDateViewMapper with no dependencies, ignoring both the
 * scope and the definition parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.user.LoginDateViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginDateViewMapperFactory : Function2<Scope, DefinitionParameters, LoginDateViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginDateViewMapper {
      return LoginDateViewMapper()
    }
}
