/*
 * Serves project lists by forwarding each request to a ProjectRemote and returning the remote's
 * own Observable, with no mapping, caching or scheduling added here.
 */
package com.garvino.engazcrm.data.store.project

import com.garvino.engazcrm.data.models.project.ProjectListEntity
import com.garvino.engazcrm.data.repository.project.ProjectDataStore
import com.garvino.engazcrm.data.repository.project.ProjectRemote

import io.reactivex.rxjava3.core.Observable

class ProjectRemoteDataStore(val projectRemote: ProjectRemote) : ProjectDataStore {
    override fun getProjects(): Observable<ProjectListEntity> {
        return projectRemote.getProjects()
    }

}
