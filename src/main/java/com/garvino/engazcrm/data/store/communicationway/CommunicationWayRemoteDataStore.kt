/*
 * Serves communication-way data by passing each request straight to a CommunicationWayRemote, so
 * callers get the remote's Observable unchanged.
 */
package com.garvino.engazcrm.data.store.communicationway

import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity
import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayDataStore
import com.garvino.engazcrm.data.repository.communicationway.CommunicationWayRemote
import io.reactivex.rxjava3.core.Observable

class CommunicationWayRemoteDataStore(private val communicationWayRemote: CommunicationWayRemote) : CommunicationWayDataStore {
    /**
     * skip and take are forwarded as given, with no range checks here; for example, skip 20 and
     * take 10 reach the remote as 20 and 10.
     */
    override fun getCommunicationWay(skip: Int, take: Int): Observable<List<CommunicationWayEntity>> {
        return communicationWayRemote.getCommunicationWay(skip, take)
    }
}
