/*
 * Data-layer contract for loading units, either as an owner's page or filtered by a params object.
 */
package com.garvino.engazcrm.data.repository.unit

import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity

import io.reactivex.rxjava3.core.Observable

interface UnitsDataStore {
    /**
     * skip and take page the results, so skip 20, take 10 asks for the third page of ten.
     */
    fun getOwnerUnits(skip: Int, take: Int): Observable<List<UnitEntity>>
    fun getUnitsByFilter(params: UnitFilterParamsEntity): Observable<List<UnitEntity>>
}
