/*
 * Data-layer contract that emits the project list wrapped in a single ProjectListEntity.
 */
package com.garvino.engazcrm.data.repository.project

import com.garvino.engazcrm.data.models.project.ProjectListEntity

import io.reactivex.rxjava3.core.Observable

interface ProjectDataStore {
    fun getProjects(): Observable<ProjectListEntity>
}
