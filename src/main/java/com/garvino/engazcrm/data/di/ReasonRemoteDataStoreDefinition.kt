/*
 * Koin definition that wraps the scope's ReasonRemote in a new ReasonRemoteDataStore, without
 * using the parameters.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.repository.reason.ReasonRemote
import com.garvino.engazcrm.data.store.reason.ReasonRemoteDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReasonRemoteDataStoreDefinition : (Scope, DefinitionParameters) -> ReasonRemoteDataStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReasonRemoteDataStore {
        // The lookup fails if ReasonRemote has no binding.
        return ReasonRemoteDataStore(
            scope.get<ReasonRemote>()
        )
    }
}
