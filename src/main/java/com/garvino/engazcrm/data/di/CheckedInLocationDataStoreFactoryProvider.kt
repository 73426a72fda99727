/*
 * Supplies Koin with a CheckedInLocationDataStoreFactory whose one dependency comes from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.checkedinlocation.CheckedInLocationDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckedInLocationDataStoreFactoryProvider :
    (Scope, DefinitionParameters) -> CheckedInLocationDataStoreFactory {
    /**
     * The requested type is inferred from the constructor parameter; definition parameters passed
     * by the caller are not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckedInLocationDataStoreFactory =
        CheckedInLocationDataStoreFactory(scope.get())
}
