/*
 * Koin definition that creates a new PostExecutionThreadImp with no dependencies; it reads neither
 * the scope nor the definition parameters.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.PostExecutionThreadImp
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PostExecutionThreadFactory : Function2<Scope, DefinitionParameters, PostExecutionThreadImp> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PostExecutionThreadImp {
          return PostExecutionThreadImp()
    }
}
