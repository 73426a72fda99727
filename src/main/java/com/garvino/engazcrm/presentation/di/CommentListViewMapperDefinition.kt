/*
 * Builds a CommentListViewMapper around a CommentViewMapper fetched from the Koin scope, following
 * the same Function2 definition pattern as the other mapper definitions in this package.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.comments.CommentListViewMapper
import com.garvino.engazcrm.presentation.mapper.comments.CommentViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentListViewMapperDefinition : Function2<Scope, DefinitionParameters, CommentListViewMapper> {
    /**
     * This fails if CommentViewMapper has no definition reachable from the scope, and parameters
     * is never read.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = CommentListViewMapper(
        commentViewMapper = scope.get<CommentViewMapper>(),
    )
}
