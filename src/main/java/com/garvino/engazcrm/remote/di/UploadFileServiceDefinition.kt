/*
 * Supplies UploadFileService for Koin by passing its interface class to RetrofitClient.create,
 * leaving the scope and definition parameters unused.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.UploadFileService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadFileServiceDefinition : Function2<Scope, DefinitionParameters, UploadFileService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UploadFileService {
        return RetrofitClient.create(UploadFileService::class.java)
    }
}
