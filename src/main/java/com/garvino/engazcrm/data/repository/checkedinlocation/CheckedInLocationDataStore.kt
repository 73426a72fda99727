/*
 * Declares two operations, both returning Observables: recording a check-in for a client and
 * salesman, and reading check-ins back. Coordinates are passed as strings and dates as nullable
 * strings, so callers must format these values themselves.
 */
package com.garvino.engazcrm.data.repository.checkedinlocation

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity

import io.reactivex.rxjava3.core.Observable

interface CheckedInLocationDataStore {
    fun checkInForClient(
        clientId: Int,
        salesmanId: Int,
        lat: String,
        lng: String,
        checkInDate: String?
    ): Observable<BaseResponseEntity>

    fun getCheckedInLocations(
        skip: Int,
        take: Int,
        clientId: Int,
        salesmanId: Int,
        startDate: String?,
        endDate: String?,
    ): Observable<List<CheckedInLocationEntity>>
}
