/*
 * Supplies Koin with a VehicleTypeRemoteDataStore whose single dependency is resolved from the
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.vehicleType.VehicleTypeRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleTypeRemoteDataStoreProvider :
    (Scope, DefinitionParameters) -> VehicleTypeRemoteDataStore {
    /**
     * The scope.get() type comes from the constructor parameter, and the definition parameters are
     * not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleTypeRemoteDataStore =
        VehicleTypeRemoteDataStore(scope.get())
}
