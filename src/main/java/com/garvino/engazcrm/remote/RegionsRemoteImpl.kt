/*
 * Fetches regions from RegionsService and maps each element of the reply's list to a RegionEntity,
 * keeping the order.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.regions.RegionEntity
import com.garvino.engazcrm.data.repository.regions.RegionsRemote
import com.garvino.engazcrm.remote.mappers.regions.RegionModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.RegionsService
import io.reactivex.rxjava3.core.Observable

class RegionsRemoteImpl(
    private val regionsService: RegionsService,
    private val regionModelMapper: RegionModelMapper
) : RegionsRemote {

    override fun getRegions(): Observable<List<RegionEntity>> {
        // Here too the fixed arguments are 0 and -1. adaptExceptionError sits before map, so
        // mapper exceptions reach the subscriber without passing through it.
        return regionsService.getRegions(0, -1).adaptExceptionError()
            .map {
                // A null list becomes emptyList. Two regions in the reply give two entities.
                it.list?.map { region ->
                    regionModelMapper.mapFromModel(region)
                } ?: emptyList()
            }
    }
}
