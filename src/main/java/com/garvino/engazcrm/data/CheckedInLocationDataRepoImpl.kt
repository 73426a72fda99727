/*
 * Records a check-in at a client and reads the check-in history, both for the user stored in
 * preferences. checkInForClient sends the check-in and turns any response without a true status
 * into an error. getCheckedInLocations maps each entity of every emitted page to a domain
 * CheckedInLocation. The two methods handle a missing stored user differently.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.common.GarvinoException
import com.garvino.engazcrm.data.mappers.checkedinlocation.CheckedInLocationEntityMapper
import com.garvino.engazcrm.data.pref.PreferencesHelper
import com.garvino.engazcrm.data.store.checkedinlocation.CheckedInLocationDataStoreFactory
import com.garvino.engazcrm.domain.models.clients.CheckedInLocation
import com.garvino.engazcrm.domain.repository.CheckedInLocationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class CheckedInLocationDataRepoImpl(
    private val checkedInDataStoreFactory: CheckedInLocationDataStoreFactory,
    private val checkedInLocationEntityMapper: CheckedInLocationEntityMapper,
    private val preferencesHelper: PreferencesHelper
) : CheckedInLocationRepository {
    override fun checkInForClient(
        clientId: Int,
        lat: String,
        long: String
    ): Completable {
        // With no stored user, the call fails with a NETWORK-typed GarvinoException and the store is
        // never called.
        val userId = preferencesHelper.getUser()?.userId
        return if (userId != null) {
            // The last argument to the store is passed as null.
            checkedInDataStoreFactory.getDataStore().checkInForClient(clientId, userId, lat, long, null)
                .flatMapCompletable {
                    // A null response, or a status that is false or null, fails with a plain
                    // Exception that carries no message.
                    if (it?.status == true) Completable.complete() else Completable.error(Exception())
                }
        } else {
            Completable.error(
                GarvinoException(
                    GarvinoException.ExceptionType.NETWORK,
                    Throwable()
                )
            )
        }
    }

    override fun getCheckedInLocations(
        skip: Int,
        take: Int,
        clientId: Int,
        startDate: String?,
        endDate: String?
    ): Observable<List<CheckedInLocation>> {
        // Unlike checkInForClient, a missing user throws here at call time, before any Observable
        // exists, rather than arriving as an error event.
        val userId = preferencesHelper.getUser()?.userId ?: throw IllegalArgumentException("User Id Can't be null")
        return checkedInDataStoreFactory.getDataStore()
            .getCheckedInLocations(skip, take, clientId, userId, startDate, endDate).map {
                // Maps each emitted list element by element, keeping its order and size.
                it.map { checkedInLocationEntity ->
                    checkedInLocationEntityMapper.mapToDomain(checkedInLocationEntity)
                }
            }
    }

}
