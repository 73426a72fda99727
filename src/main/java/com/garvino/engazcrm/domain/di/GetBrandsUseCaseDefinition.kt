/*
 * Creates a GetBrandsUseCase from a scope-resolved PostExecutionThread and BrandRepository.
 */
package com.garvino.engazcrm.domain.di

import com.garvino.engazcrm.domain.executor.PostExecutionThread
import com.garvino.engazcrm.domain.interactors.brand.GetBrandsUseCase
import com.garvino.engazcrm.domain.repository.BrandRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetBrandsUseCaseDefinition: (Scope, DefinitionParameters) -> GetBrandsUseCase {
    /**
     * Each scope.get call fails if the scope holds no definition for that type, so both bindings
     * must be declared.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): GetBrandsUseCase =
            GetBrandsUseCase(scope.get<PostExecutionThread>(), scope.get<BrandRepository>())
}
