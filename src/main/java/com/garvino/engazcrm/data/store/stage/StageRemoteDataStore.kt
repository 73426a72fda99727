/*
 * Retrieves the stage list through StageRemote.getStages and adds no mapping, caching or
 * scheduling, so emissions, errors and threading are whatever the remote's Observable provides.
 */
package com.garvino.engazcrm.data.store.stage

import com.garvino.engazcrm.data.models.stage.StageListEntity
import com.garvino.engazcrm.data.repository.stage.StageDataStore
import com.garvino.engazcrm.data.repository.stage.StageRemote

import io.reactivex.rxjava3.core.Observable

/**
 * [StageDataStore] implementation backed by a [StageRemote].
 */
class StageRemoteDataStore(val stageRemote: StageRemote) : StageDataStore {

    override fun getStages(): Observable<StageListEntity> {
        return stageRemote.getStages()
    }

}
