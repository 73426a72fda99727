package com.garvino.engazcrm.data.store.stage

import com.garvino.engazcrm.data.repository.stage.StageDataStore

/**
 * Factory that provides the [StageDataStore] to use.
 */
class StageDataStoreFactory(val stageRemoteDataStore: StageDataStore) {

    /**
     * Returns the same instance on every call; no local or cached store is chosen.
     */
    fun getDataStore(): StageDataStore {
        return stageRemoteDataStore
    }
}
