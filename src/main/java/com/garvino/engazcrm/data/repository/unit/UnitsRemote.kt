/*
 * Remote contract for units, with the same two queries as UnitsDataStore so a store can delegate
 * them.
 */
package com.garvino.engazcrm.data.repository.unit

import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity

import io.reactivex.rxjava3.core.Observable

interface UnitsRemote {
    /**
     * skip is an offset and take a page size.
     */
    fun getOwnerUnits(skip: Int, take: Int): Observable<List<UnitEntity>>

    fun getUnitsByFilter(params: UnitFilterParamsEntity): Observable<List<UnitEntity>>
}
