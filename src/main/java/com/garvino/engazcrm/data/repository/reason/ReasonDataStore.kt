/*
 * Data-layer contract that emits the reasons as a plain list of ReasonEntity.
 */
package com.garvino.engazcrm.data.repository.reason

import com.garvino.engazcrm.data.models.reason.ReasonEntity

import io.reactivex.rxjava3.core.Observable

interface ReasonDataStore {
    fun getReasons(): Observable<List<ReasonEntity>>
}
