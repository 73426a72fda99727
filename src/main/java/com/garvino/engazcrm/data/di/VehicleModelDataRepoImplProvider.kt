/*
 * Builds a VehicleModelDataRepoImpl for Koin, resolving both constructor arguments from the
 * injection scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.VehicleModelDataRepoImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelDataRepoImplProvider :
    (Scope, DefinitionParameters) -> VehicleModelDataRepoImpl {
    /**
     * Each scope.get() resolves the type of the constructor parameter in its position, and the
     * definition parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelDataRepoImpl =
        VehicleModelDataRepoImpl(
            scope.get(),
            scope.get()
        )
}
