/*
 * Builds a CheckedInLocationRemoteImpl for Koin by pulling its service and two mappers from the
 * calling scope, so the remote class never resolves its own dependencies.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.CheckedInLocationRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.checkedinlocation.CheckedInLocationModelMapper
import com.garvino.engazcrm.remote.service.CheckedInLocationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CheckedInLocationRemoteFactory : (Scope, DefinitionParameters) -> CheckedInLocationRemoteImpl {
    /**
     * Arguments follow the constructor's order: service, then the base response mapper, then the
     * location mapper; parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckedInLocationRemoteImpl(
        scope.get<CheckedInLocationService>(),
        scope.get<BaseResponseModelMapper>(),
        scope.get<CheckedInLocationModelMapper>()
    )
}
