/*
 * Builds a DeviceRemoteImpl for Koin from two dependencies resolved out of the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.DeviceRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.service.DeviceService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DeviceRemoteFactory : (Scope, DefinitionParameters) -> DeviceRemoteImpl {
    /**
     * The mapper is passed before the service, following this constructor's order; if either
     * definition is missing, scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DeviceRemoteImpl(
        scope.get<BaseResponseModelMapper>(),
        scope.get<DeviceService>()
    )
}
