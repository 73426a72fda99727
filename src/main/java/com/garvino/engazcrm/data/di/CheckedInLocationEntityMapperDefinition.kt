/*
 * Koin definition for a CheckedInLocationEntityMapper, which takes no constructor arguments.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.checkedinlocation.CheckedInLocationEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckedInLocationEntityMapperDefinition : Function2<Scope, DefinitionParameters, CheckedInLocationEntityMapper> {
    /**
     * Each call returns a fresh instance, and the scope and parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CheckedInLocationEntityMapper()
}
