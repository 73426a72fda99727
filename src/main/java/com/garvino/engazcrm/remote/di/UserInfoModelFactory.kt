/*
 * Builds a UserInfoModelMapper for Koin, handing it the LoginDateModelMapper resolved from the
 * same scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.user.LoginDateModelMapper
import com.garvino.engazcrm.remote.mappers.user.UserInfoModelMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UserInfoModelFactory : (Scope, DefinitionParameters) -> UserInfoModelMapper {
    /**
     * The result is a mapper rather than a remote, so it nests one mapper's definition inside
     * another's.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserInfoModelMapper(
        scope.get<LoginDateModelMapper>()
    )
}
