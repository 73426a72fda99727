/*
 * Builds a BrandDataRepoImpl for Koin, pulling both constructor arguments from the injection
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.BrandDataRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BrandDataRepoImplProvider :
    (Scope, DefinitionParameters) -> BrandDataRepoImpl {
    /**
     * Each scope.get() resolves the type of its constructor parameter; definition parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BrandDataRepoImpl =
        BrandDataRepoImpl(
            scope.get(),
            scope.get()
        )
}
