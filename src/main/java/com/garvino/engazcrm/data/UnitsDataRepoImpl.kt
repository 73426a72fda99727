/*
 * Serves unit listings to the domain layer. Each call asks the factory for a data store, fetches
 * unit entities from it and converts every entity in each emitted list to a domain Unit with the
 * entity mapper.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.unit.UnitEntityMapper
import com.garvino.engazcrm.data.mappers.unit.UnitFilterParamsEntityMapper
import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.domain.models.unit.UnitFilterParams
import com.garvino.engazcrm.domain.repository.UnitsRepository
import com.garvino.engazcrm.data.store.unit.UnitsDataStoreFactory
import io.reactivex.rxjava3.core.Observable

class UnitsDataRepoImpl (
    val unitsDataStoreFactory: UnitsDataStoreFactory,
    val unitEntityMapper: UnitEntityMapper,
    val unitFilterParamsEntityMapper: UnitFilterParamsEntityMapper
) : UnitsRepository{
    override fun getOwnerUnits(skip:Int,take:Int):Observable<List<Unit>>{
        return unitsDataStoreFactory.getDataStore().getOwnerUnits(skip,take)
            .map {it.map { unit ->  unitEntityMapper.mapToDomain(unit)}
        }
    }
    override fun getUnitsByFilter(params: UnitFilterParams):Observable<List<Unit>>{
        // The filter is converted to its entity form before the store call. This happens as soon
        // as the method runs, not when the Observable is subscribed.
        val paramsEntity = unitFilterParamsEntityMapper.mapFromDomain(params)
        return unitsDataStoreFactory.getDataStore().getUnitsByFilter(paramsEntity)
            .map {it.map { unit ->  unitEntityMapper.mapToDomain(unit)}
            }
    }
}
