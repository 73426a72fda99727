/*
 * Koin definition that builds a CommentListEntityMapper around a CommentEntityMapper taken from
 * the scope.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.mappers.comments.CommentEntityMapper
import com.garvino.engazcrm.data.mappers.comments.CommentListEntityMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentListEntityMapperDefinition : Function2<Scope, DefinitionParameters, CommentListEntityMapper> {
    /**
     * This needs a CommentEntityMapper definition in the same Koin graph, and Koin throws when
     * none is found.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            CommentListEntityMapper(scope.get<CommentEntityMapper>())
}
