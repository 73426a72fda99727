/*
 * Supplies Koin with a VehicleModelDataStoreFactory whose single dependency is resolved from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.vehicleModel.VehicleModelDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelDataStoreFactoryProvider :
    (Scope, DefinitionParameters) -> VehicleModelDataStoreFactory {
    /**
     * The lookup type is inferred from the constructor parameter, and Koin fails the call if
     * nothing provides it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelDataStoreFactory =
        VehicleModelDataStoreFactory(scope.get())
}
