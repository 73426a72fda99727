/*
 * Feeds the project list for the project spinner into the fragment's projectsAdapter. It shows the
 * progress overlay while loading and hides it on success or error. An error shows a retry snackbar
 * that reruns the fragment's full data fetch, not only the projects.
 */
package com.garvino.engazcrm.ui.addaction.editclient

import android.view.View
import android.widget.FrameLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.project.ProjectView

class ClientProjectsObserver(
        private val fragment: EditClientFragment,
        view: BaseView) : NetworkObserver<List<ProjectView>>(view) {

    override fun onChanged(result: Resource<List<ProjectView>>) {
        super.onChanged(result)
        when (result.state) {
            Resource.State.LOADING -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            }
            Resource.State.SUCCESS -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                // SUCCESS must carry a non-null list; the !! throws otherwise.
                fragment.projectsAdapter.setItems(result.values!!)
            }
            Resource.State.ERROR -> {
                fragment.view!!.findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                fragment.showNetworkError(View.OnClickListener { fragment.fetchData() })
            }
        }
    }
}
