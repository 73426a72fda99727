/*
 * Builds a CompanyViewMapper from a CompanyInfoViewMapper pulled out of the Koin scope, using a
 * block body, and ignores parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.company.CompanyInfoViewMapper
import com.garvino.engazcrm.presentation.mapper.company.CompanyViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyViewMapperDefinition : Function2<Scope, DefinitionParameters, CompanyViewMapper> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CompanyViewMapper {
        // The declared local type is what lets Koin's reified get infer CompanyInfoViewMapper;
        // without it the call has no type to resolve.
        val companyInfoViewMapper: CompanyInfoViewMapper = scope.get()
        return CompanyViewMapper(companyInfoViewMapper)
    }
}
