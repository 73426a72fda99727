/*
 * Declares one contract that returns communication ways as an Observable list of
 * CommunicationWayEntity, given skip and take counts.
 */
package com.garvino.engazcrm.data.repository.communicationway

import com.garvino.engazcrm.data.models.communicationway.CommunicationWayEntity

import io.reactivex.rxjava3.core.Observable

interface CommunicationWayDataStore {
    fun getCommunicationWay(skip: Int, take: Int): Observable<List<CommunicationWayEntity>>
}
