/*
 * Koin definition for StageListModelMapper that resolves its single constructor argument by type
 * with get().
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.stage.StageListModelMapper
import org.koin.core.definition.Definition

internal val stageListModelMapperDefinition: Definition<StageListModelMapper> =
    { StageListModelMapper(get()) }
