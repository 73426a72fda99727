/*
 * Koin definition lambda that builds a VehicleTypeModelMapper with its no-argument constructor.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeModelMapper
import org.koin.core.definition.Definition

val VehicleTypeMapperDefinition: Definition<VehicleTypeModelMapper> = {
    VehicleTypeModelMapper()
}
