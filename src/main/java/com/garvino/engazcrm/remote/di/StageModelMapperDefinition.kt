/*
 * Koin definition that constructs StageModelMapper without any injected constructor arguments.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.stage.StageModelMapper
import org.koin.core.definition.Definition

internal val stageModelMapperDefinition: Definition<StageModelMapper> =
    { StageModelMapper() }
