/*
 * Remote contract for reasons, matching ReasonDataStore so a store can forward it unchanged.
 */
package com.garvino.engazcrm.data.repository.reason

import com.garvino.engazcrm.data.models.reason.ReasonEntity

import io.reactivex.rxjava3.core.Observable

interface ReasonRemote {
    fun getReasons(): Observable<List<ReasonEntity>>
}
