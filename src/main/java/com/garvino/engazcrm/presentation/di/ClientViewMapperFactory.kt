/*
 * Koin definition that builds a ClientViewMapper around the scope's MobileViewMapper, leaving the
 * definition parameters unused.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.clients.ClientViewMapper
import com.garvino.engazcrm.presentation.mapper.clients.MobileViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ClientViewMapperFactory : Function2<Scope, DefinitionParameters, ClientViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ClientViewMapper {
        // This is resolved before the ClientViewMapper is built, so a missing MobileViewMapper
        // definition makes resolving ClientViewMapper itself fail.
        val mobileViewMapper = scope.get<MobileViewMapper>()
        return ClientViewMapper(mobileViewMapper)
    }
}
