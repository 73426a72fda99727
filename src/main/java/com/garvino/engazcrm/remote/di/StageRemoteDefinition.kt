/*
 * Builds StageRemoteImpl for Koin from a StageService and a StageListModelMapper resolved from the
 * scope, passed in that constructor order; p2 is ignored.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.StageRemoteImpl
import com.garvino.engazcrm.remote.mappers.stage.StageListModelMapper
import com.garvino.engazcrm.remote.service.StageService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StageRemoteDefinition : Function2<Scope, DefinitionParameters, StageRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): StageRemoteImpl =
        StageRemoteImpl(p1.get<StageService>(), p1.get<StageListModelMapper>())
}
