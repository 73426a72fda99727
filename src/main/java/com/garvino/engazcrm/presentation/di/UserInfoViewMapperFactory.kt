/*
 * Koin definition that builds a UserInfoViewMapper and wires in the LoginDateViewMapper resolved
 * from the scope.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.user.LoginDateViewMapper
import com.garvino.engazcrm.presentation.mapper.user.UserInfoViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoViewMapperFactory : Function2<Scope, DefinitionParameters, UserInfoViewMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserInfoViewMapper {
       // Requires a LoginDateViewMapper definition in the scope, such as the one
       // LoginDateViewMapperFactory builds.
       val dateMapper = scope.get<LoginDateViewMapper>()
        return UserInfoViewMapper(dateMapper)
    }
}
