/*
 * Supplies StageService for Koin by passing the interface class to RetrofitClient.create, with the
 * scope and parameters unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.StageService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StageServiceDefinition : Function2<Scope, DefinitionParameters, StageService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): StageService {
        return RetrofitClient.create(StageService::class.java)
    }
}
