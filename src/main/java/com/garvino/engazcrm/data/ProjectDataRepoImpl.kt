/*
 * Loads the project list from the factory's data store and converts each emission to a domain
 * ProjectList with the entity mapper.
 */
package com.garvino.engazcrm.data

import com.garvino.engazcrm.data.mappers.project.ProjectListEntityMapper
import com.garvino.engazcrm.data.store.project.ProjectDataStoreFactory
import com.garvino.engazcrm.domain.models.project.ProjectList
import com.garvino.engazcrm.domain.repository.ProjectRepository

import io.reactivex.rxjava3.core.Observable

class ProjectDataRepoImpl(val projectDataStoreFactory: ProjectDataStoreFactory, val projectListEntityMapper: ProjectListEntityMapper): ProjectRepository {

    /**
     * No status check is applied here, so data store errors pass through unchanged.
     */
    override fun getProjects(): Observable<ProjectList> =
        projectDataStoreFactory.getDataStore().getProjects().map { projectListEntityMapper.mapToDomain(it) }
}
