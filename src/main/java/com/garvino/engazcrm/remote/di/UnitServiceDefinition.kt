/*
 * Supplies UnitService for Koin by handing the interface class to RetrofitClient.create; neither
 * the scope nor the parameters are read.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.network.RetrofitClient
import com.garvino.engazcrm.remote.service.UnitService


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UnitServiceDefinition : Function2<Scope, DefinitionParameters, UnitService> {
    override fun invoke(scope: Scope, it: DefinitionParameters): UnitService {
        return RetrofitClient.create(UnitService::class.java)
    }
}
