/*
 * Constructs a MobileEntityMapper for Koin with no arguments; the definition needs nothing from
 * the scope and ignores the parameters it receives.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.clients.MobileEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MobileEntityMapperDefinition : Lambda<MobileEntityMapper>(2), (Scope, DefinitionParameters) -> MobileEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): MobileEntityMapper {
        return MobileEntityMapper()
    }
}
