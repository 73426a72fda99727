/*
 * Supplies Koin with a BrandRemoteDataStore built from one dependency resolved in the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.brand.BrandRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandRemoteDataStoreProvider :
    (Scope, DefinitionParameters) -> BrandRemoteDataStore {
    /**
     * Caller-passed definition parameters are unused, so every instance depends only on scope
     * contents.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandRemoteDataStore =
        BrandRemoteDataStore(scope.get())
}
