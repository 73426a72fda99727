/*
 * Reads units through a UnitsRemote, offering an owner listing and a filtered search; both methods
 * forward their arguments unchanged and return the remote's Observable as is.
 */
package com.garvino.engazcrm.data.store.unit

import com.garvino.engazcrm.data.models.unit.UnitEntity
import com.garvino.engazcrm.data.models.unit.UnitFilterParamsEntity
import com.garvino.engazcrm.data.repository.unit.UnitsDataStore
import com.garvino.engazcrm.data.repository.unit.UnitsRemote

import io.reactivex.rxjava3.core.Observable

/**
 * [UnitsDataStore] implementation backed by a [UnitsRemote].
 */
class UnitsRemoteDataStore(private val unitsRemote: UnitsRemote) : UnitsDataStore {

    /**
     * Skip and take reach the remote exactly as given, with no range checks here.
     */
    override fun getOwnerUnits(skip: Int, take: Int): Observable<List<UnitEntity>> {
        return unitsRemote.getOwnerUnits(skip, take)
    }

    override fun getUnitsByFilter(params: UnitFilterParamsEntity): Observable<List<UnitEntity>> {
        return unitsRemote.getUnitsByFilter(params)
    }

}
