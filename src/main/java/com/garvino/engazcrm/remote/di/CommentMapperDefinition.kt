/*
 * Koin definition lambda that builds a CommentModelMapper with its no-argument constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.comments.CommentModelMapper
import org.koin.core.definition.Definition

val CommentMapperDefinition: Definition<CommentModelMapper> = {
    CommentModelMapper()
}
