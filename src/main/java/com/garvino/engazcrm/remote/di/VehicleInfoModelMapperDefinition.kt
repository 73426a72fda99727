/*
 * Koin definition that creates VehicleInfoModelMapper and needs nothing resolved from the Koin
 * scope.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.clients.VehicleInfoModelMapper
import org.koin.core.definition.Definition

internal val vehicleInfoModelMapperDefinition: Definition<VehicleInfoModelMapper> =
    { VehicleInfoModelMapper() }
