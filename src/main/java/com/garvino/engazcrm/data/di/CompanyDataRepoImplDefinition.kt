/*
 * Koin definition that assembles CompanyDataRepoImpl from three scope lookups: a data store
 * factory, an entity mapper and a preferences helper.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.CompanyDataRepoImpl
import com.garvino.engazcrm.data.mappers.company.CompanyEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.company.CompanyDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CompanyDataRepoImplDefinition : Function2<Scope, DefinitionParameters, CompanyDataRepoImpl> {
    /**
     * Arguments are passed by position, so their order must match the CompanyDataRepoImpl
     * constructor, and each type must already be registered with Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CompanyDataRepoImpl(
            scope.get<CompanyDataStoreFactory>(), scope.get<CompanyEntityMapper>(), scope.get<PreferencesHelper>())
}
