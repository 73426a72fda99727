/*
 * Creates a CommunicationWayModelMapper for Koin; it needs nothing from the scope, and the
 * definition parameters passed in are ignored.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.communicationway.CommunicationWayModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunicationWayModelMapperDefinition :
    Function2<Scope, DefinitionParameters, CommunicationWayModelMapper>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): CommunicationWayModelMapper =
        CommunicationWayModelMapper()
}
