/*
 * Supplies Koin with a new AddActionParamsEntityMapper whenever this definition is invoked; the
 * mapper needs nothing from the scope, and the definition parameters passed in are never read.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.AddActionParamsEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AddActionParamsEntityMapperDefinition : Lambda<AddActionParamsEntityMapper>(2), (Scope, DefinitionParameters) -> AddActionParamsEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddActionParamsEntityMapper {
        return AddActionParamsEntityMapper()
    }
}
