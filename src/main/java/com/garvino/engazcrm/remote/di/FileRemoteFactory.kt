/*
 * Builds a FileRemoteImpl for Koin from the upload service and upload response mapper in the
 * scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.FileRemoteImpl
import com.garvino.engazcrm.remote.mappers.uploadFile.UploadFileResponseMapper
import com.garvino.engazcrm.remote.service.UploadFileService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class FileRemoteFactory : (Scope, DefinitionParameters) -> FileRemoteImpl {
    /**
     * Both are resolved on every call, so the scope must already hold their definitions.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = FileRemoteImpl(
        scope.get<UploadFileService>(),
        scope.get<UploadFileResponseMapper>()
    )
}
