/*
 * Builds a CommentsRemoteImpl for Koin from the comments service, comment list mapper and base
 * response mapper in the scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.CommentsRemoteImpl
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.comments.CommentListModelMapper
import com.garvino.engazcrm.remote.service.CommentsService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class CommentsRemoteFactory : (Scope, DefinitionParameters) -> CommentsRemoteImpl {
    /**
     * The base response mapper comes last here, matching this constructor rather than the
     * checked-in location one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CommentsRemoteImpl(
        scope.get<CommentsService>(),
        scope.get<CommentListModelMapper>(),
        scope.get<BaseResponseModelMapper>()
    )
}
