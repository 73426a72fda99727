/*
 * Koin definition that obtains CommunicationWayService from RetrofitClient using the interface
 * class.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.CommunicationWayService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommunicationWayServiceProvider : (Scope, DefinitionParameters) -> CommunicationWayService {
    /**
     * The scope and definition parameters are not consulted, so no arguments are needed at
     * injection.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CommunicationWayService =
        RetrofitClient.create(CommunicationWayService::class.java)
}
