/*
 * Builds a LoginDateModelMapper with no dependencies, so each call returns a new instance and
 * ignores both arguments.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.user.LoginDateModelMapper


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginDateModelMapperDefinition : 
    Function2<Scope, DefinitionParameters, LoginDateModelMapper> {
    override fun invoke(scope: Scope, it: DefinitionParameters) : LoginDateModelMapper {
        return LoginDateModelMapper()
    }
}
