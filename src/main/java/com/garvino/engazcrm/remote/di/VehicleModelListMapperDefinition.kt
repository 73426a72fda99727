/*
 * Koin definition that builds a VehicleModelListModelMapper around a VehicleModelModelMapper that
 * get() resolves, so that definition must be registered too.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelListModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleModel.VehicleModelModelMapper
import org.koin.core.definition.Definition

val VehicleModelListMapperDefinition: Definition<VehicleModelListModelMapper> = {

    val mapper: VehicleModelModelMapper = get()

    VehicleModelListModelMapper(mapper)
}
