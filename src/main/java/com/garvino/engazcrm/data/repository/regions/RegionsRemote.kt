/*
 * Remote contract for regions, matching RegionsDataStore so a store can forward it unchanged.
 */
package com.garvino.engazcrm.data.repository.regions

import com.garvino.engazcrm.data.models.regions.RegionEntity

import io.reactivex.rxjava3.core.Observable

interface RegionsRemote {
    fun getRegions(): Observable<List<RegionEntity>>
}
