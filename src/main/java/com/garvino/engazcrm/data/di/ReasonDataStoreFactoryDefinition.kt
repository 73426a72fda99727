/*
 * Koin definition that builds a ReasonDataStoreFactory around the ReasonDataStore resolved from
 * the calling scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.reason.ReasonDataStore
import com.garvino.engazcrm.data.store.reason.ReasonDataStoreFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReasonDataStoreFactoryDefinition : (Scope, DefinitionParameters) -> ReasonDataStoreFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReasonDataStoreFactory {
        // Koin throws here if no ReasonDataStore is bound.
        return ReasonDataStoreFactory(
            scope.get<ReasonDataStore>()
        )
    }
}
