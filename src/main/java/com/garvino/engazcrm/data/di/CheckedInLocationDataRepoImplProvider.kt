/*
 * Builds a CheckedInLocationDataRepoImpl for Koin, resolving all three constructor arguments from
 * the injection scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.CheckedInLocationDataRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckedInLocationDataRepoImplProvider :
    (Scope, DefinitionParameters) -> CheckedInLocationDataRepoImpl {
    /**
     * Each scope.get() takes its type from the constructor parameter in the same position, so
     * reordering or retyping parameters changes what is looked up.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckedInLocationDataRepoImpl =
        CheckedInLocationDataRepoImpl(
            scope.get(),
            scope.get(),
            scope.get()
        )
}
