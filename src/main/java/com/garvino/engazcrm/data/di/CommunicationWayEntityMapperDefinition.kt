/*
 * Hands Koin a new CommunicationWayEntityMapper built with its no-argument constructor each time
 * this definition is invoked; the scope and definition parameters go unused.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.communicationway.CommunicationWayEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CommunicationWayEntityMapperDefinition : Lambda<CommunicationWayEntityMapper>(2), (Scope, DefinitionParameters) -> CommunicationWayEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): CommunicationWayEntityMapper {
        return CommunicationWayEntityMapper()
    }
}
