package com.garvino.engazcrm.presentation.viewmodels

import com.garvino.engazcrm.presentation.models.project.ProjectListView
import com.garvino.engazcrm.presentation.models.project.ProjectView

import io.reactivex.rxjava3.functions.Function

/**
 * Returns the view's list; a null list reaches callers as an empty list.
 */
internal object ProjectListViewToProjects : Function<ProjectListView, List<ProjectView>> {
    override fun apply(view: ProjectListView): List<ProjectView> = view.list.orEmpty()
}
