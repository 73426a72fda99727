/*
 * Data-layer contract that emits all regions as a plain list of RegionEntity.
 */
package com.garvino.engazcrm.data.repository.regions

import com.garvino.engazcrm.data.models.regions.RegionEntity

import io.reactivex.rxjava3.core.Observable

interface RegionsDataStore {
    fun getRegions(): Observable<List<RegionEntity>>
}
