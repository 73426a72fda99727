/*
 * Builds a UnitsRemoteImpl for Koin from four scope-resolved dependencies, including
 * PreferencesHelper from the data layer.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.remote.UnitsRemoteImpl
import com.garvino.engazcrm.remote.mappers.unit.UnitFilterParamsModelMapper
import com.garvino.engazcrm.remote.mappers.unit.UnitModelMapper
import com.garvino.engazcrm.remote.service.UnitService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UnitsRemoteFactory : (Scope, DefinitionParameters) -> UnitsRemoteImpl {
    /**
     * PreferencesHelper must be registered in a scope visible here, not only the remote ones, or
     * scope.get throws when this definition is first resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UnitsRemoteImpl(
        scope.get<UnitService>(),
        scope.get<UnitModelMapper>(),
        scope.get<UnitFilterParamsModelMapper>(),
        scope.get<PreferencesHelper>()
    )
}
