/*
 * Wires a StageListEntityMapper for Koin around whatever StageEntityMapper the same scope returns.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.stage.StageEntityMapper
import com.garvino.engazcrm.data.mappers.stage.StageListEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StageListEntityMapperDefinition : Lambda<StageListEntityMapper>(2), (Scope, DefinitionParameters) -> StageListEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): StageListEntityMapper {
        // Resolution throws unless a StageEntityMapper definition is reachable from this scope, so
        // that definition must be registered alongside this one.
        val mapper: StageEntityMapper = scope.get()
        return StageListEntityMapper(mapper)
    }
}
