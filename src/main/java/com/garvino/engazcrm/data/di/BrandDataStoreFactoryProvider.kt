/*
 * Supplies Koin with a BrandDataStoreFactory whose single dependency comes from the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.brand.BrandDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandDataStoreFactoryProvider :
    (Scope, DefinitionParameters) -> BrandDataStoreFactory {
    /**
     * The scope.get() type is inferred from the constructor parameter, and the lookup fails if
     * nothing is registered for it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandDataStoreFactory =
        BrandDataStoreFactory(scope.get())
}
