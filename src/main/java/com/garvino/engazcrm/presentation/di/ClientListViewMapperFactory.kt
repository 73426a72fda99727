/*
 * Koin definition that builds a ClientListViewMapper from the scope's ClientViewMapper, ignoring
 * any definition parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.ClientListViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.ClientViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientListViewMapperFactory : Function2<Scope, DefinitionParameters, ClientListViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientListViewMapper {
      // Needs a ClientViewMapper registered in the scope, because Koin's get fails rather than
      // returning null.
      return ClientListViewMapper(scope.get<ClientViewMapper>())
    }

}
