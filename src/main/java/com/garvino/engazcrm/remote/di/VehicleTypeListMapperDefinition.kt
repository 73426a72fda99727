/*
 * Koin definition that builds a VehicleTypeListModelMapper around a VehicleTypeModelMapper that
 * get() resolves, so that definition must be registered too.
 */
package com.garvino.engazcrm.remote.di

import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeListModelMapper
import com.garvino.engazcrm.remote.mappers.vehicleType.VehicleTypeModelMapper
import org.koin.core.definition.Definition

val VehicleTypeListMapperDefinition: Definition<VehicleTypeListModelMapper> = {

    val mapper: VehicleTypeModelMapper = get()

    VehicleTypeListModelMapper(mapper)
}
