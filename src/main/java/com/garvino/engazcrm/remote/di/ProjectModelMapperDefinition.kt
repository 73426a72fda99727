/*
 * Koin definition that creates ProjectModelMapper with no dependencies taken from the container.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.project.ProjectModelMapper
import org.koin.core.definition.Definition

internal val projectModelMapperDefinition: Definition<ProjectModelMapper> =
    { ProjectModelMapper() }
