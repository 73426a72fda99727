/*
 * Koin definition that creates a UnitFilterParamsViewMapper with no dependencies; it shares a
 * package with UnitViewMapper but is built on its own.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.unit.UnitFilterParamsViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitFilterParamsViewMapperFactory : Function2<Scope, DefinitionParameters, UnitFilterParamsViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UnitFilterParamsViewMapper {
        return UnitFilterParamsViewMapper()
    }
}
