/*
 * Remote contract for projects, with the same signature as ProjectDataStore for direct delegation.
 */
package com.garvino.engazcrm.data.repository.project

import com.garvino.engazcrm.data.models.project.ProjectListEntity

import io.reactivex.rxjava3.core.Observable

interface ProjectRemote {
    fun getProjects(): Observable<ProjectListEntity>
}
