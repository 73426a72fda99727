/*
 * Declares fetching communication ways as a plain list, not a wrapper type, through an Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.communicationway.CommunicationWay
import io.reactivex.rxjava3.core.Observable

interface CommunicationWayRepository {

    fun getAllCommunicationWay(): Observable<List<CommunicationWay>>
}
