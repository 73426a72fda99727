/*
 * Remote contract for stages, with the same signature as StageDataStore for direct delegation.
 */
package com.garvino.engazcrm.data.repository.stage

import com.garvino.engazcrm.data.models.stage.StageListEntity

import io.reactivex.rxjava3.core.Observable

interface StageRemote {
    fun getStages(): Observable<StageListEntity>
}
