/*
 * Has the same two operations and signatures as CheckedInLocationDataStore: a check-in that takes
 * string coordinates and a nullable date, and a lookup by client and salesman with optional date
 * bounds.
 */
package com.garvino.engazcrm.data.repository.checkedinlocation

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity

import io.reactivex.rxjava3.core.Observable

interface CheckedLocationInRemote {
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
