/*
 * Supplies ReasonService to Koin by asking RetrofitClient for an implementation of that interface.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.ReasonService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ReasonServiceProvider : (Scope, DefinitionParameters) -> ReasonService {
    /**
     * Scope and parameters go unused here; only the class token matters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReasonService =
        RetrofitClient.create(ReasonService::class.java)
}
