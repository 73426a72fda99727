/*
 * Handles the results of loading projects for AddActionFragment. NetworkObserver's own handling
 * runs first. Loading then shows the progress bar and hides the error layout, an error hides the
 * progress bar and shows the error with a retry that calls fetchData, and success fills
 * projectsAdapter for spinnerProject. Every branch reads the fragment's view with !!, so it
 * expects the view to exist.
 */
package com.garvino.engazcrm.ui.addaction

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.project.ProjectView
import com.garvino.engazcrm.util.hide
import com.garvino.engazcrm.util.show

class ProjectsObserver(private val fragment: AddActionFragment, view: BaseView) : NetworkObserver<List<ProjectView>>(view) {
    override fun onChanged(result: Resource<List<ProjectView>>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).show()
                fragment.view!!.findViewById<ConstraintLayout>(R.id.layoutBaseErrorView).hide()
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                fragment.showError(result.throwable) {
                    fragment.fetchData()
                }
            }
            Resource.State.SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).hide()
                // A success with null values leaves the current list in place.
                result.values?.let { fragment.projectsAdapter.setItems(it) }
            }
        }
    }
}
