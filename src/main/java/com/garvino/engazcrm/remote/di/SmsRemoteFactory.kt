/*
 * Builds an SmsRemoteImpl for Koin from the SMS service and base response mapper in the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.SmsRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.service.SmsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SmsRemoteFactory : (Scope, DefinitionParameters) -> SmsRemoteImpl {
    /**
     * The service comes first, then the mapper, in this constructor's order; parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SmsRemoteImpl(
        scope.get<SmsService>(),
        scope.get<BaseResponseModelMapper>()
    )
}
