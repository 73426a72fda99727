/*
 * Koin definition for ProjectListModelMapper, where get() resolves its one constructor argument
 * when the definition runs.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.project.ProjectListModelMapper
import org.koin.core.definition.Definition

internal val projectListModelMapperDefinition: Definition<ProjectListModelMapper> =
    { ProjectListModelMapper(get()) }
