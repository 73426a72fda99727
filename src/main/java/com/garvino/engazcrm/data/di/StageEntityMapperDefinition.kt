/*
 * Creates a StageEntityMapper for Koin via its no-argument constructor; the scope and definition
 * parameters play no part in building it.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.stage.StageEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StageEntityMapperDefinition : Lambda<StageEntityMapper>(2), (Scope, DefinitionParameters) -> StageEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): StageEntityMapper {
        return StageEntityMapper()
    }
}
