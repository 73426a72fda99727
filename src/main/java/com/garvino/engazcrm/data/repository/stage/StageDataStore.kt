/*
 * Data-layer contract that emits the stage list wrapped in a single StageListEntity.
 */
package com.garvino.engazcrm.data.repository.stage

import com.garvino.engazcrm.data.models.stage.StageListEntity

import io.reactivex.rxjava3.core.Observable

interface StageDataStore {
    fun getStages(): Observable<StageListEntity>
}
