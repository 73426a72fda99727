/*
 * Returns the ProjectDataStore given at construction, the same instance on every getDataStore
 * call.
 */
package com.garvino.engazcrm.data.store.project

import com.garvino.engazcrm.data.repository.project.ProjectDataStore

class ProjectDataStoreFactory(
        val projectRemoteDataStore: ProjectDataStore) {

    fun getDataStore(): ProjectDataStore {
        return projectRemoteDataStore
    }

}
