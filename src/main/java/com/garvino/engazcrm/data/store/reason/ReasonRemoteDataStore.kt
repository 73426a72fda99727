/*
 * Supplies reason lists by passing getReasons straight to a ReasonRemote and returning its
 * Observable unchanged, so emissions and errors come from the remote.
 */
package com.garvino.engazcrm.data.store.reason

import com.garvino.engazcrm.data.models.reason.ReasonEntity
import com.garvino.engazcrm.data.repository.reason.ReasonDataStore
import com.garvino.engazcrm.data.repository.reason.ReasonRemote

import io.reactivex.rxjava3.core.Observable

class ReasonRemoteDataStore(private val reasonRemote: ReasonRemote) : ReasonDataStore {
    override fun getReasons(): Observable<List<ReasonEntity>> {
        return reasonRemote.getReasons()
    }

}
