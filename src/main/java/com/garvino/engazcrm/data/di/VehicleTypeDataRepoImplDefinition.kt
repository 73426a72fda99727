/*
 * Koin definition that builds VehicleTypeDataRepoImpl from two injected dependencies.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.VehicleTypeDataRepoImpl

import org.koin.core.definition.Definition

/**
 * Each get() is resolved by Koin from its constructor parameter's type.
 */
internal val vehicleTypeDataRepoImplDefinition: Definition<VehicleTypeDataRepoImpl> = {
    VehicleTypeDataRepoImpl(
        get(),
        get()
    )
}
