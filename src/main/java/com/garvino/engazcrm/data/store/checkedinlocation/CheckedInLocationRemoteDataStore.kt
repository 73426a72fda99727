/*
 * Exposes two check-in operations: recording a visit to a client and paging through past
 * check-ins. Each passes its arguments unchanged to the remote source and returns that Observable
 * as is.
 */
package com.garvino.engazcrm.data.store.checkedinlocation

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity
import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedInLocationDataStore
import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedLocationInRemote

import io.reactivex.rxjava3.core.Observable

class CheckedInLocationRemoteDataStore(private val checkedInRemote: CheckedLocationInRemote) : CheckedInLocationDataStore {
    /**
     * Coordinates arrive as strings and the check-in date may be null. Both are forwarded without
     * parsing or defaulting.
     */
    override fun checkInForClient(clientId: Int, salesmanId: Int, lat: String, long: String, checkInDate: String?): Observable<BaseResponseEntity> {
        return checkedInRemote.checkInForClient(clientId, salesmanId, lat, long, checkInDate)
    }

    override fun getCheckedInLocations(
        skip: Int,
        take: Int,
        clientId: Int,
        salesmanId: Int,
        startDate: String?,
        endDate: String?
    ): Observable<List<CheckedInLocationEntity>> {
        // Here skip and take page the results, so skip 20 with take 10 covers the third block of
        // ten. Null start or end dates are passed through as given.
        return checkedInRemote.getCheckedInLocations(skip, take, clientId, salesmanId, startDate, endDate)
    }
}
