/*
 * Supplies Koin with a UserInfoEntityMapper whose one dependency is taken from the injection
 * scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.user.UserInfoEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoEntityMapperProvider :
    (Scope, DefinitionParameters) -> UserInfoEntityMapper {
    /**
     * The dependency type is inferred from the constructor parameter, and caller-passed definition
     * parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserInfoEntityMapper =
        UserInfoEntityMapper(scope.get())
}
