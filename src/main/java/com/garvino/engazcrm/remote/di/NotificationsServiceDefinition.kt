/*
 * Supplies NotificationsService for Koin by passing its interface class to RetrofitClient.create,
 * while the scope and the parameters argument go unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.NotificationsService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsServiceDefinition : Function2<Scope, DefinitionParameters, NotificationsService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsService {
        return RetrofitClient.create(NotificationsService::class.java)
    }
}
