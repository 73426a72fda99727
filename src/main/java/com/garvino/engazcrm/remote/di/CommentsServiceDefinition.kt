/*
 * Supplies CommentsService for Koin by passing its interface class to RetrofitClient.create, with
 * the scope and definition parameters left unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.CommentsService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentsServiceDefinition : Function2<Scope, DefinitionParameters, CommentsService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CommentsService {
        return RetrofitClient.create(CommentsService::class.java)
    }
}
