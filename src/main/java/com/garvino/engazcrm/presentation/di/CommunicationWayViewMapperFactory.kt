/*
 * Koin definition that creates a CommunicationWayViewMapper with no dependencies; the result has
 * no link to other objects in the container.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.communicationway.CommunicationWayViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunicationWayViewMapperFactory : Function2<Scope, DefinitionParameters, CommunicationWayViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunicationWayViewMapper {
        return CommunicationWayViewMapper()
    }
}
