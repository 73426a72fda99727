/*
 * Koin definition for a UnitFilterParamsEntityMapper, which takes no constructor arguments.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.unit.UnitFilterParamsEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitFilterParamsEntityMapperDefinition : Function2<Scope, DefinitionParameters, UnitFilterParamsEntityMapper> {
    /**
     * A new mapper is built on each call, and the scope and parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UnitFilterParamsEntityMapper()
}
