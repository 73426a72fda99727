/*
 * Reacts to the client-info fetch results of ActionsContainerFragment. It shows or hides the
 * fragment's progress bar, offers a retry on error and, on success, hands the fragment a client
 * built from the result and rebuilds its view.
 */
package com.garvino.engazcrm.ui.addaction

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvino.engazcrm.R
import com.garvino.engazcrm.presentation.BaseView
import com.garvino.engazcrm.presentation.NetworkObserver
import com.garvino.engazcrm.presentation.Resource
import com.garvino.engazcrm.presentation.models.clients.ClientInfoView
import com.garvino.engazcrm.presentation.models.clients.ClientView
import com.google.android.material.snackbar.Snackbar

class ClientInfoObserver(private val actionsFragment: ActionsContainerFragment, view: BaseView) : NetworkObserver<ClientInfoView>(view){
    override fun onChanged(result: Resource<ClientInfoView>) {
        super.onChanged(result)
        when(result.state){
            Resource.State.LOADING -> {
                actionsFragment.requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.VISIBLE
            }
            Resource.State.ERROR -> {
                actionsFragment.requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                // The snackbar stays until dismissed, and Retry calls fetchData, which fetches
                // again with the same clientId and sends the new result back through this
                // observer.
                Snackbar.make(actionsFragment.requireView().findViewById<ConstraintLayout>(R.id.rootView), R.string.network_error, Snackbar.LENGTH_INDEFINITE).setAction(R.string.retry){
                    actionsFragment.fetchData()
                }.show()
            }
            Resource.State.SUCCESS -> {
                actionsFragment.requireView().findViewById<FrameLayout>(R.id.progressBar).visibility = View.GONE
                result.values?.let { clientInfoView ->
                    actionsFragment.client = ClientView(fullName = clientInfoView.fullName, clientId = actionsFragment.clientId)
                    actionsFragment.startInitView()
                }
            }
        }
    }
}
