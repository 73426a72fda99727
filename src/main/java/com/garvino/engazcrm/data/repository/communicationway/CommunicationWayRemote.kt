/*
 * Mirrors the getCommunicationWay signature of CommunicationWayDataStore exactly: it takes skip
 * and take and emits a list of CommunicationWayEntity.
 */
package com.garvino.engazcrm.data.repository.communicationway

import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity

import io.reactivex.rxjava3.core.Observable

interface CommunicationWayRemote {
    fun getCommunicationWay(skip: Int, take: Int): Observable<List<CommunicationWayEntity>>
}
