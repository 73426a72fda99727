/*
 * Supplies Koin with a ProjectDataStoreFactory built from one dependency resolved in the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.project.ProjectDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectDataStoreFactoryProvider :
    (Scope, DefinitionParameters) -> ProjectDataStoreFactory {
    /**
     * The scope.get() type comes from the constructor parameter, and resolution fails if that type
     * is unregistered.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProjectDataStoreFactory =
        ProjectDataStoreFactory(scope.get())
}
