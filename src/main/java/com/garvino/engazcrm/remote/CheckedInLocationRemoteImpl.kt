/*
 * Sends client check-ins and reads back check-in history through CheckedInLocationService. A
 * check-in reply becomes a BaseResponseEntity via BaseResponseModelMapper, and a history page
 * becomes a list of CheckedInLocationEntity via CheckedInLocationModelMapper. The two methods
 * share no state.
 */
package com.garvino.engazcrm.remote

import com.garvino.engazcrm.data.models.BaseResponseEntity
import com.garvino.engazcrm.data.models.checkedinlocation.CheckedInLocationEntity
import com.garvino.engazcrm.data.repository.checkedinlocation.CheckedLocationInRemote
import com.garvino.engazcrm.remote.mappers.BaseResponseModelMapper
import com.garvino.engazcrm.remote.mappers.checkedinlocation.CheckedInLocationModelMapper
import com.garvino.engazcrm.remote.network.errorhandler.adaptExceptionError
import com.garvino.engazcrm.remote.service.CheckedInLocationService

import io.reactivex.rxjava3.core.Observable

class CheckedInLocationRemoteImpl constructor(
    private val checkedInLocationService: CheckedInLocationService,
    private val baseResponseModelMapper: BaseResponseModelMapper,
    private val CheckedInLocationMapper: CheckedInLocationModelMapper,
) : CheckedLocationInRemote {

    /**
     * Latitude and longitude are passed as strings, and checkInDate may be null. All five values
     * go to the service unchanged.
     */
    override fun checkInForClient(
        clientId: Int,
        salesmanId: Int,
        lat: String,
        long: String,
        checkInDate: String?,
    ): Observable<BaseResponseEntity> =
        checkedInLocationService.checkInForClient(clientId, salesmanId, lat, long, checkInDate).map {
            baseResponseModelMapper.mapFromModel(it)
        }.adaptExceptionError()

    /**
     * Unlike checkInForClient, errors are adapted before the mapping here. A null list in the
     * response yields an empty list, so callers get an empty page, not an error.
     */
    override fun getCheckedInLocations(
        skip: Int,
        take: Int,
        clientId: Int,
        salesmanId: Int,
        startDate: String?,
        endDate: String?,
    ): Observable<List<CheckedInLocationEntity>> =
        checkedInLocationService.getCheckedInLocations(skip, take, clientId, salesmanId,
            startDate, endDate).adaptExceptionError().map {
            (it.list ?: listOf()).map { dto ->
                CheckedInLocationMapper.mapFromModel(dto)
            }
        }
}
