/*
 * Koin definition that builds a ReasonDataRepoImpl from the ReasonDataStoreFactory and
 * ReasonEntityMapper resolved from the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.ReasonDataRepoImpl
import com.garvino.engazcrm.data.mappers.reason.ReasonEntityMapper
import com.garvino.engazcrm.data.store.reason.ReasonDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReasonDataRepoDefinition : (Scope, DefinitionParameters) -> ReasonDataRepoImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReasonDataRepoImpl {
        // The arguments follow constructor order, and Koin throws if either dependency has no
        // binding in the scope.
        return ReasonDataRepoImpl(
            scope.get<ReasonDataStoreFactory>(),
            scope.get<ReasonEntityMapper>()
        )
    }
}
