/*
 * Supplies region lists by passing getRegions straight to a RegionsRemote and returning its
 * Observable unchanged, so emissions and errors come from the remote.
 */
package com.garvino.engazcrm.data.store.regions

import com.garvino.engazcrm.data.models.regions.RegionEntity
import com.garvino.engazcrm.data.repository.regions.RegionsDataStore
import com.garvino.engazcrm.data.repository.regions.RegionsRemote

import io.reactivex.rxjava3.core.Observable

class RegionsRemoteDataStore(private val regionsRemote: RegionsRemote) : RegionsDataStore {
    override fun getRegions(): Observable<List<RegionEntity>> {
        return regionsRemote.getRegions()
    }

}
