/*
 * Declares recording a client check-in at a latitude and longitude passed as strings, and reading
 * that client's check-ins back.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.clients.CheckedInLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface CheckedInLocationRepository {

    fun checkInForClient(clientId: Int, latitude: String, longitude: String): Completable

    /**
     * skip and take page the results, and either date bound may be null.
     */
    fun getCheckedInLocations(skip: Int, take: Int, clientId: Int, startDate: String?, endDate: String?): Observable<List<CheckedInLocation>>
}
