/*
 * Provides CheckedInLocationService for Koin; its instance comes from RetrofitClient, keyed by the
 * interface class.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.CheckedInLocationService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckedInLocationServiceProvider : (Scope, DefinitionParameters) -> CheckedInLocationService {
    /**
     * Neither the scope nor any definition parameter is read, so resolution needs no arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckedInLocationService =
        RetrofitClient.create(CheckedInLocationService::class.java)
}
