/*
 * Koin definition wiring UnitsDataRepoImpl to its store factory plus the unit entity and
 * filter-params mappers.
 */
package com.garvino.engazcrm.data.di

import com.garvino.engazcrm.data.UnitsDataRepoImpl
import com.garvino.engazcrm.data.mappers.unit.UnitEntityMapper
import com.garvino.engazcrm.data.mappers.unit.UnitFilterParamsEntityMapper
import com.garvino.engazcrm.data.store.unit.UnitsDataStoreFactory

import org.koin.core.definition.Definition

/**
 * Each argument is resolved by type in constructor order, and any missing registration makes
 * creation of the repository fail.
 */
val UnitsDataRepoDefinition: Definition<UnitsDataRepoImpl> = {
    UnitsDataRepoImpl(get<UnitsDataStoreFactory>(), get<UnitEntityMapper>(), get<UnitFilterParamsEntityMapper>())
}
