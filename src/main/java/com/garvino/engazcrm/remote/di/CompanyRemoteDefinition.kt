/*
 * Builds CompanyRemoteImpl for Koin from a CompanyModelMapper and a CompanyService resolved from
 * the scope, passing the mapper first to match the constructor's positional order.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.CompanyRemoteImpl
import com.garvino.engazcrm.remote.mappers.company.CompanyModelMapper
import com.garvino.engazcrm.remote.service.CompanyService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyRemoteDefinition :
    Function2<Scope, DefinitionParameters, CompanyRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CompanyRemoteImpl =
        CompanyRemoteImpl(
            p1.get<CompanyModelMapper>(),
            p1.get<CompanyService>()
        )
}
