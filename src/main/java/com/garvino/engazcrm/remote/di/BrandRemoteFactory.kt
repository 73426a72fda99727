/*
 * Builds a BrandRemoteImpl for Koin from the brand service and brand list mapper registered in the
 * scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.BrandRemoteImpl
import com.garvino.engazcrm.remote.mappers.brand.BrandListModelMapper
import com.garvino.engazcrm.remote.service.BrandService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class BrandRemoteFactory : (Scope, DefinitionParameters) -> BrandRemoteImpl {
    /**
     * Both dependencies are looked up on each call, and the definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BrandRemoteImpl(
        scope.get<BrandService>(),
        scope.get<BrandListModelMapper>()
    )
}
