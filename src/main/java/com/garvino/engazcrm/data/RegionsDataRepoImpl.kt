/*
 * Loads region entities from the factory's data store and maps each one to a domain Region.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.regions.RegionEntityMapper
import com.garvino.engazcrm.data.store.regions.RegionsDataStoreFactory
import com.garvino.engazcrm.domain.models.regions.Region
import com.garvino.engazcrm.domain.repository.RegionsRepository

import io.reactivex.rxjava3.core.Observable

class RegionsDataRepoImpl(
    private val regionsDataStoreFactory: RegionsDataStoreFactory,
    private val regionsEntityMapper: RegionEntityMapper
) : RegionsRepository {

    override fun getRegions(): Observable<List<Region>> {
        // Each emitted list is mapped element by element, keeping its order. An empty list stays
        // empty, and errors from the data store pass through unchanged.
        return regionsDataStoreFactory.getDataStore().getRegions()
            .map { raw ->
                raw.map { regionsEntityMapper.mapToDomain(it) }
            }
    }
}
