package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.store.vehicleType.VehicleTypeDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Definition de VehicleTypeDataStoreFactory
 */
internal val VehicleTypeDataStoreFactoryDefinition: Definition<VehicleTypeDataStoreFactory> = {
    VehicleTypeDataStoreFactory(get())
}
