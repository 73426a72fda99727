/*
 * Builds a ReasonRemoteImpl for Koin from the reason service and reason mapper registered in the
 * scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.ReasonRemoteImpl
import com.garvino.engazcrm.remote.mappers.reason.ReasonModelMapper
import com.garvino.engazcrm.remote.service.ReasonService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ReasonRemoteFactory : (Scope, DefinitionParameters) -> ReasonRemoteImpl {
    /**
     * Resolution happens at call time, and the definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ReasonRemoteImpl(
        scope.get<ReasonService>(),
        scope.get<ReasonModelMapper>()
    )
}
