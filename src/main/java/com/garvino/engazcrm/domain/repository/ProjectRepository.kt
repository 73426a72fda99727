/*
 * Declares retrieval of projects, wrapped in a ProjectList, as an RxJava Observable.
 */
package com.garvino.engazcrm.domain.repository

import com.garvino.engazcrm.domain.models.project.ProjectList
import io.reactivex.rxjava3.core.Observable

interface ProjectRepository {

    fun getProjects(): Observable<ProjectList>
}
