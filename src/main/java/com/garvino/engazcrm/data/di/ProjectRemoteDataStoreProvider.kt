/*
 * Supplies Koin with a ProjectRemoteDataStore whose single dependency is resolved from the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.project.ProjectRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectRemoteDataStoreProvider :
    (Scope, DefinitionParameters) -> ProjectRemoteDataStore {
    /**
     * Definition parameters are ignored, so the result depends only on what the scope holds.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProjectRemoteDataStore =
        ProjectRemoteDataStore(scope.get())
}
