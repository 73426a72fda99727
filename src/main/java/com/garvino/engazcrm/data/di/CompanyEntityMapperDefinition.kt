/*
 * Builds a CompanyEntityMapper for Koin by resolving the CompanyInfoEntityMapper it depends on
 * from the same scope and passing it to the constructor.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.company.CompanyEntityMapper
import com.garvino.engazcrm.data.mappers.company.CompanyInfoEntityMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompanyEntityMapperDefinition : Lambda<CompanyEntityMapper>(2), (Scope, DefinitionParameters) -> CompanyEntityMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): CompanyEntityMapper {
        // Koin throws here if no CompanyInfoEntityMapper definition is reachable from this scope.
        val companyInfoMapper: CompanyInfoEntityMapper = scope.get()
        return CompanyEntityMapper(companyInfoMapper)
    }
}
