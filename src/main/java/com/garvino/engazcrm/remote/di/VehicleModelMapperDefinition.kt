/*
 * Koin definition lambda that builds a VehicleModelModelMapper with its no-argument constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelModelMapper
import org.koin.core.definition.Definition

val VehicleModelMapperDefinition: Definition<VehicleModelModelMapper> = {
    VehicleModelModelMapper()
}
