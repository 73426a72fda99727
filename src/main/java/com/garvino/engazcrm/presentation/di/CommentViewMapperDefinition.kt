/*
 * Koin definition producing a fresh CommentViewMapper on every invoke; it consults neither the
 * scope nor the parameters, since the mapper takes no constructor arguments.
 */
package com.garvino.engazcrm.presentation.di

import com.garvino.engazcrm.presentation.mapper.comments.CommentViewMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentViewMapperDefinition : Function2<Scope, DefinitionParameters, CommentViewMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ) = CommentViewMapper()
}
