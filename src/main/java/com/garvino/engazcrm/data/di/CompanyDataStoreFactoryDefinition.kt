/*
 * Koin definition that builds a CompanyDataStoreFactory from the CompanyDataStore resolved from
 * the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.company.CompanyDataStore
import com.garvino.engazcrm.data.store.company.CompanyDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyDataStoreFactoryDefinition : Function2<Scope, DefinitionParameters, CompanyDataStoreFactory> {
    /**
     * The lookup is by the CompanyDataStore type, so whichever binding the module gives that type
     * decides the store this factory holds.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CompanyDataStoreFactory(scope.get<CompanyDataStore>())
}
