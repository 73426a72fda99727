/*
 * Loads units from UnitService, either a page of the owner's units or units matching a filter, and
 * maps each returned item to a UnitEntity. On every request the PreferencesHelper flag
 * isCompanyVersion1 chooses two things: the isPopUp value and the endpoint. The plain endpoint is
 * used when the flag holds, and the V2 endpoint otherwise.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.repository.unit.UnitsRemote
import com.garvino.engazcrm.remote.mappers.unit.UnitFilterParamsModelMapper
import com.garvino.engazcrm.remote.mappers.unit.UnitModelMapper
import com.garvino.engazcrm.remote.models.unit.UnitFilterParamsModel
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.UnitService
import io.reactivex.rxjava3.core.Observable

class UnitsRemoteImpl(private val unitService: UnitService,
                      private val unitModelMapper: UnitModelMapper,
                      private val unitFilterParamsModelMapper: UnitFilterParamsModelMapper,
                      private val preferencesHelper: PreferencesHelper) : UnitsRemote {


    override fun getOwnerUnits(skip: Int, take: Int): Observable<List<UnitEntity>> {
        // isPopUp is true when isCompanyVersion1() holds and null otherwise, never false.
        val paginationParams = UnitFilterParamsModel(skip, take, isPopUp =
        if (preferencesHelper.isCompanyVersion1()) true else null)

        // The flag is read a second time here, so the isPopUp value and the endpoint match only if
        // both reads agree. If the response or its list is null, the !! throws a
        // NullPointerException inside map, and RxJava delivers it as an error rather than an empty
        // list.
        return (if (preferencesHelper.isCompanyVersion1()) unitService.getOwnerUnits(paginationParams)else unitService.getOwnerUnitsV2(paginationParams))
                .map { list -> list?.list?.map { unitModelMapper.mapFromModel(it) }!! }
                .adaptExceptionError()

    }

    override fun getUnitsByFilter(params: UnitFilterParamsEntity) :Observable<List<UnitEntity>>{
        // Replaces whatever isPopUp the mapper produced, using the same true-or-null rule
        // as getOwnerUnits.
        val paramsModel = unitFilterParamsModelMapper.mapToModel(params).copy(isPopUp =
        if (preferencesHelper.isCompanyVersion1()) true else null)

        // The endpoint choice and null handling are the same as in getOwnerUnits, so a missing
        // list ends the stream with an error.
        return (if (preferencesHelper.isCompanyVersion1()) unitService.getUnitsByFilter(paramsModel)else unitService.getUnitsByFilterV2(paramsModel))
                .map { list -> list?.list?.map { unitModelMapper.mapFromModel(it) }!! }
                .adaptExceptionError()


    }


}
