/*
 * Builds a ProjectDataRepoImpl for Koin, taking both constructor arguments from the injection
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.ProjectDataRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectDataRepoImplProvider :
    (Scope, DefinitionParameters) -> ProjectDataRepoImpl {
    /**
     * Both lookups infer their types from the constructor parameters, and the definition
     * parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProjectDataRepoImpl =
        ProjectDataRepoImpl(
            scope.get(),
            scope.get()
        )
}
