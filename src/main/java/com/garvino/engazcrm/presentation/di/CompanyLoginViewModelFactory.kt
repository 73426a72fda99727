/*
 * Koin definition that builds a CompanyLoginViewModel from a GetCompanyUseCase and a
 * CompanyViewMapper, both resolved from the calling scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.domain.interactors.company.GetCompanyUseCase
import com.garvino.engazcrm.presentation.mapper.company.CompanyViewMapper
import com.garvino.engazcrm.presentation.viewmodels.CompanyLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyLoginViewModelFactory : Function2<Scope, DefinitionParameters, CompanyLoginViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompanyLoginViewModel {
        // Both dependencies must be resolvable from this scope, or building the view model fails
        // before the constructor runs.
        val getCompanyUseCase: GetCompanyUseCase = scope.get()
        val companyViewMapper: CompanyViewMapper = scope.get()
        // The constructor takes the use case first and the mapper second, matching the order in
        // which they are resolved.
        return CompanyLoginViewModel(getCompanyUseCase, companyViewMapper)
    }
}
