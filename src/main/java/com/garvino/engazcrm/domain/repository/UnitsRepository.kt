/*
 * Declares two queries for unit lists: owner units paged by skip and take, and filtered units.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.unit.Unit
import com.garvino.engazcrm.domain.models.unit.UnitFilterParams
import io.reactivex.rxjava3.core.Observable

/**
 * Unit here is the imported domain model, shadowing Kotlin's built-in Unit.
 */
interface UnitsRepository {

    fun getOwnerUnits(skip: Int, take: Int): Observable<List<Unit>>

    fun getUnitsByFilter(params: UnitFilterParams): Observable<List<Unit>>
}
