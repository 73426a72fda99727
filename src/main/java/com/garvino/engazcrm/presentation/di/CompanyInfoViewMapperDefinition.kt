/*
 * Creates a CompanyInfoViewMapper with no dependencies for Koin. CompanyViewMapperDefinition
 * resolves this type from its scope, so it must be registered wherever that definition is.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.company.CompanyInfoViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyInfoViewMapperDefinition : Function2<Scope, DefinitionParameters, CompanyInfoViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = CompanyInfoViewMapper()
}
