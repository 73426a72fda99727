/*
 * Koin definition lambda that builds an UploadFileResponseMapper with its no-argument constructor,
 * needing nothing else from the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.uploadFile.UploadFileResponseMapper
import org.koin.core.definition.Definition

val UploadFileResponseMapperDefinition: Definition<UploadFileResponseMapper> = {
    UploadFileResponseMapper()
}
