/*
 * Builds UserRemoteImpl for Koin from a UserService, a UserInfoModelMapper and a
 * BaseResponseModelMapper, each resolved by type from the scope. ClientsRemoteDefinition also
 * requests BaseResponseModelMapper, so both remotes draw on the same registered type.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.UserRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.user.UserInfoModelMapper
import com.garvino.engazcrm.remote.service.UserService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRemoteDefinition : Function2<Scope, DefinitionParameters, UserRemoteImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRemoteImpl =
        UserRemoteImpl(
            p1.get<UserService>(),
            p1.get<UserInfoModelMapper>(),
            p1.get<BaseResponseModelMapper>()
        )
}
