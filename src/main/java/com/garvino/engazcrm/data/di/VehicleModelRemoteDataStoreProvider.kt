/*
 * Supplies Koin with a VehicleModelRemoteDataStore built from one dependency taken from the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.vehicleModel.VehicleModelRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VehicleModelRemoteDataStoreProvider :
    (Scope, DefinitionParameters) -> VehicleModelRemoteDataStore {
    /**
     * Caller-passed definition parameters are ignored, so each instance is built only from
     * registered scope contents.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): VehicleModelRemoteDataStore =
        VehicleModelRemoteDataStore(scope.get())
}
