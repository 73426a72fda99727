/*
 * Supplies ProjectService for Koin by handing its interface class to RetrofitClient.create,
 * leaving the scope and definition parameters unread.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.ProjectService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProjectServiceDefinition : Function2<Scope, DefinitionParameters, ProjectService>  {
    override fun invoke(scope: Scope, it: DefinitionParameters): ProjectService {
        return RetrofitClient.create(ProjectService::class.java)
    }
}
