/*
 * Koin definition that builds a dependency-free CommentEntityMapper.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.comments.CommentEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * CommentListEntityMapperDefinition resolves this mapper from the scope, so it must stay
 * registered.
 */
internal object CommentEntityMapperDefinition : Function2<Scope, DefinitionParameters, CommentEntityMapper> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CommentEntityMapper()
}
