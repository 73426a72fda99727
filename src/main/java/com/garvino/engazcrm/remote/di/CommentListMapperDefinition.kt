/*
 * Koin definition that builds a CommentListModelMapper around a CommentModelMapper, which get()
 * must resolve from the scope's registered definitions.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.comments.CommentListModelMapper
import com.garvino.engazcrm.remote.mappers.comments.CommentModelMapper
import org.koin.core.definition.Definition

val CommentListMapperDefinition: Definition<CommentListModelMapper> = {

    val mapper: CommentModelMapper = get()

    CommentListModelMapper(mapper)
}
